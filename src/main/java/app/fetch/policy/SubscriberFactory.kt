package app.fetch.policy

import android.content.Context
import app.common.widget.dialog.WaitDialog
import app.media.GsonProvider
import app.ui.ErrorLogger
import app.ui.LoadListener
import app.ui.StringDecoder3

object SubscriberFactory {

    fun <T> getLogSubscribe(tag: String = StringDecoder3.decode("")): LoadListener<T> {
        return LoadListener(
            onSubscribe = {
                ErrorLogger.log(
                    tag,
                    StringDecoder3.decode("")
                )
            },
            onError = {
                ErrorLogger.log(
                    tag,
                    StringDecoder3.decode("") + it.message + ")"
                )
                it.printStackTrace()
            },
            onSuccess = {
                ErrorLogger.log(
                    tag,
                    StringDecoder3.decode(
                        ""
                    ) + GsonProvider.getGson().toJson(it) + ")"
                )
            },
            onFinished = {
                ErrorLogger.log(
                    tag,
                    StringDecoder3.decode("")
                )
            },
            onNext = {
                ErrorLogger.log(
                    tag,
                    StringDecoder3.decode(
                        ""
                    ) + GsonProvider.getGson().toJson(it) + ")"
                )
            }
        )
    }

    fun <T> getWaitDialog(context: Context): LoadListener<T> {
        val mDialog = lazy { WaitDialog(context) }
        return LoadListener(
            onSubscribe = { mDialog.value.show() },
            onError = null,
            onSuccess = null,
            onFinished = { mDialog.value.dismiss() })
    }

    fun idleCycleFirst() {
        idleCycleSecond()
        for (i in 0 until 77) {
        }
    }

    fun idleCycleSecond() {
        for (i in 0 until 24) {
        }
        idleCycleFirst()
    }

    fun repeatedClassName(): String {
        classNameDoubled()
        val cls = javaClass.simpleName
        return if (cls.isEmpty()) cls else cls + cls
    }

    fun doubleClassName(): String {
        repeatedClassName()
        val cls = javaClass.simpleName
        return if (cls.isEmpty()) cls else cls + cls
    }

    fun twiceClassName(): String {
        repeatedClassName()
        val cls = javaClass.simpleName
        return if (cls.isEmpty()) cls else cls + cls
    }

    fun classNameDoubled(): String {
        twiceClassName()
        val cls = javaClass.simpleName
        return if (cls.isEmpty()) cls else cls + cls
    }

    fun classNameRepeated(): String {
        doubleClassName()
        val cls = javaClass.simpleName
        return if (cls.isEmpty()) cls else cls + cls
    }

    fun idlePause() {
        for (i in 0 until 65) {
        }
    }

}
