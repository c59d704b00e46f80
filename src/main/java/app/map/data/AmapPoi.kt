/*
 * Holds one point-of-interest record from the Amap service as plain string fields, and derives
 * numeric coordinates from the combined location text. Gson builds instances through the nested
 * deserializer named in the class annotation, which copies each field from the JSON object by key
 * and strips a decoded substring from every value. latitude and longitude split location again on
 * every read, so they follow any later reassignment of location. The loop and class-name methods
 * read and write no fields.
 */
package app.map.data

import app.ui.StringDecoder3
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * 高德地图 POI 数据结构
 */
@JsonAdapter(AmapPoi.ApiBeanAmapPoisGsonAdapter::class)
class AmapPoi {

    var id: String = ""
        set(value) {
            field = value
        }

    var type: String = ""

    var typecode: String = ""

    /**
     * 省
     */
    var pname: String = ""

    /**
     * 省代码
     */
    var pcode: String = ""

    /**
     * 市
     */
    var cityname: String = ""

    /**
     * 市代码
     */
    var citycode: String = ""

    /**
     * 区
     */
    var adname: String = ""

    /**
     * 区代码
     */
    var adcode: String = ""

    /**
     * POI 的名称
     */
    var name: String = ""

    /**
     * POI 的地址
     */
    var address: String = ""

    /**
     * 地址经度与纬度，经度在前，纬度在后
     *
     * @see longitude 去获取双精度浮点类型经度
     *
     * @see latitude 去获取双精度浮点类型纬度
     */
    var location: String = ""

    /**
     * 获取双精度浮点纬度
     */
    val latitude: Double
        get() =
            try {
                location.split(StringDecoder3.decode(""))[1].toDouble()
            } catch (e: Exception) {
                0.0
            }

    /**
     * 获取双精度浮点经度
     */
    val longitude: Double
        get() =
            try {
                location.split(StringDecoder3.decode(""))[0].toDouble()
            } catch (e: Exception) {
                0.0
            }

    // 以下方法只执行空循环，没有其他作用
    fun loopSeventyFour() {
        // Runs loopEightyThree first, which itself runs loopSeventeen, 83 iterations and
        // loopFifty, then its own 74 empty iterations.
        loopEightyThree()
        for (i in 0 until 74) {}
    }

    fun loopEightyThree() {
        loopSeventeen()
        for (i in 0 until 83) {}
        loopFifty()
    }

    fun loopFortyNine() {
        for (i in 0 until 49) {}
        loopFifty()
    }

    fun loopSeventeen() {
        for (i in 0 until 17) {}
    }

    fun loopFifty() {
        for (i in 0 until 50) {}
    }

    // 以下方法返回重复两次的类名
    fun repeatClassName(): String {
        // Calls doubleClassName, which calls twiceClassName, and discards both results. Only the
        // local concatenation is returned, so "AmapPoi" becomes "AmapPoiAmapPoi", while an empty
        // simple name comes back unchanged.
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

    fun twiceClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun doubleClassName(): String {
        twiceClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    class ApiBeanAmapPoisGsonAdapter : JsonDeserializer<AmapPoi> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): AmapPoi {
            val dst = AmapPoi()
            // Input that is not a JSON object, such as an array, a primitive or JsonNull, returns
            // a POI whose fields are all still empty instead of failing.
            if (json.isJsonObject) {
                // Writes the Gson tree back to text and parses it with org.json so the
                // optString-based helper can read it.
                val jo = JSONObject(json.asJsonObject.toString())
                dst.id = getString(jo, StringDecoder3.decode(""))
                dst.type = getString(jo, StringDecoder3.decode(""))
                dst.typecode = getString(jo, StringDecoder3.decode(""))
                dst.pname = getString(jo, StringDecoder3.decode(""))
                dst.pcode = getString(jo, StringDecoder3.decode(""))
                dst.cityname = getString(jo, StringDecoder3.decode(""))
                dst.citycode = getString(jo, StringDecoder3.decode(""))
                dst.adname = getString(jo, StringDecoder3.decode(""))
                dst.adcode = getString(jo, StringDecoder3.decode(""))
                dst.name = getString(jo, StringDecoder3.decode(""))
                dst.address = getString(jo, StringDecoder3.decode(""))
                dst.location = getString(jo, StringDecoder3.decode(""))
            }
            return dst
        }

        /**
         * optString gives an empty string for an absent key and the text form of a non-string
         * value. Every occurrence of the decoded substring is then removed from that text.
         */
        fun getString(jo: JSONObject, key: String): String {
            val value = jo.optString(key)
            return value.replace(StringDecoder3.decode(""), "")
        }
    }
}
