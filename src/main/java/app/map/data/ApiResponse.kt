/*
 * Wraps one API reply: a status code and message exposed through ApiResult.Status, a generic
 * payload, and the server clock as a count of seconds plus a timezone ID. code and message can
 * only be written from inside the class, which the companion create functions do. The first create
 * copies the status fields of an existing response onto a new payload. time turns server_time and
 * timezone into a millisecond value through TimeUtils.parseMillis.
 */
package app.map.data

import app.core.network.api.response.model.ApiResult
import app.ui.StringDecoder3
import app.ui.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * 统一 API 数据集
 */
class ApiResponse<T> : ApiResult.Status {

    /**
     * 接口返回code
     *
     * 0是成功
     */
    override var code: Int = 0
        private set

    private var message = ""

    /**
     * 返回该接口的泛型数据集
     */
    var data: T? = null

    var timezone: String = ""
        set(value) {
            field = value
        }

    /**
     * 获取服务器时间戳
     */
    var server_time: Long = 0

    override val msg: String
        get() = message

    /**
     * 请求状态[ApiResult.Status]是否成功返回
     */
    override fun isSucceed(): Boolean {
        // code starts at 0, so a response that was never given a code counts as succeeded.
        return code == 0
    }

    // 以下方法只执行空循环，没有其他作用
    fun loopSixtyFour() {
        // Runs loopEight, 64 empty iterations and then loopSixtyEight. loopSeventyNine adds 79
        // iterations before calling this.
        loopEight()
        for (i in 0 until 64) {}
        loopSixtyEight()
    }

    fun loopSeventyNine() {
        for (i in 0 until 79) {}
        loopSixtyFour()
    }

    fun loopEight() {
        for (i in 0 until 8) {}
    }

    fun loopSixtyEight() {
        for (i in 0 until 68) {}
    }

    // 以下方法返回重复两次的类名
    fun repeatClassName(): String {
        doubleClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun classNameTwice(): String {
        twiceClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun classNameDoubled(): String {
        // Starts a chain through classNameTwice, twiceClassName, repeatClassName and
        // doubleClassName whose results are all discarded. Its own return is the simple name
        // doubled, "ApiResponseApiResponse".
        classNameTwice()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun twiceClassName(): String {
        repeatClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun doubleClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    companion object {

        /**
         * 创建一个通用的信息返回集
         */
        fun <T> create(
            bean: ApiResponse<*>,
            data: T?,
        ): ApiResponse<T> {
            // Reuses the status, timezone and server time of bean while putting in a payload of
            // another type; bean's own data is dropped.
            return create(bean.code, bean.message, bean.timezone, bean.server_time, data)
        }

        fun <T> create(
            code: Int,
            message: String,
            timezone: String,
            server_time: Long,
            data: T?
        ): ApiResponse<T> {

            return ApiResponse<T>().apply {
                this.code = code
                this.message = message
                this.data = data
                this.timezone = timezone
                this.server_time = server_time
            }
        }
    }

    /**
     * 获取服务器时间
     */
    val time: Long
        get() {
            val dateFormat = SimpleDateFormat(StringDecoder3.decode(""))
            // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise, and an empty
            // timezone is one such ID.
            dateFormat.timeZone = TimeZone.getTimeZone(
                timezone
            )
            // server_time is read as seconds, so 60 becomes Date(60000) ms. The instant is written
            // out as wall-clock text in the server timezone, then that text is handed to
            // parseMillis with a second formatter that uses the device's default timezone.
            return TimeUtils.parseMillis(
                dateFormat.format(Date(server_time * 1000)),
                SimpleDateFormat(StringDecoder3.decode(""))
            )
        }
}
