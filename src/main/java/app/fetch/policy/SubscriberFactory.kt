/*
 * Builds LoadListener callback sets for loading. getLogSubscribe writes each lifecycle event to
 * ErrorLogger under one tag and serializes data payloads to JSON with Gson. getWaitDialog ties a
 * LoadingDialog to the start and complete events. The other members return the object's class name
 * doubled or run loops with empty bodies.
 */
package app.fetch.policy

import android.content.Context
import app.weather.module.popup.tips.loading.LoadingDialog
import app.media.GsonProvider
import app.ui.ErrorLogger
import util.LoadListener
import app.ui.StringDecoder3

object SubscriberFactory {

    fun <T> getLogSubscribe(tag: String = StringDecoder3.decode("")): LoadListener<T> {
        // Errors log their message and print their stack trace. Detail and cached-detail payloads
        // are logged as JSON from the shared Gson instance. Start and complete log a fixed decoded
        // text.
        return LoadListener(
            startCb = {
                ErrorLogger.log(
                    tag,
                    StringDecoder3.decode("")
                )
            },
            errorCb = {
                ErrorLogger.log(
                    tag,
                    StringDecoder3.decode("") + it.message + ")"
                )
                it.printStackTrace()
            },
            detailCb = {
                ErrorLogger.log(
                    tag,
                    StringDecoder3.decode(
                        ""
                    ) + GsonProvider.getGson().toJson(it) + ")"
                )
            },
            completeCb = {
                ErrorLogger.log(
                    tag,
                    StringDecoder3.decode("")
                )
            },
            cachedDetailCb = {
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
        // lazy delays building the dialog until the first callback, and that same instance is then
        // shown and dismissed. If complete fires before start, a dialog is created only to be
        // dismissed.
        val dialog = lazy { LoadingDialog(context) }
        return LoadListener(
            startCb = { dialog.value.show() },
            errorCb = null,
            detailCb = null,
            completeCb = { dialog.value.dismiss() })
    }

    fun idleCycleFirst() {
        idleCycleSecond()
        for (i in 0 until 77) {
        }
    }

    fun idleCycleSecond() {
        for (i in 0 until 24) {
        }
    }

    fun repeatedClassName(): String {
        classNameDoubled()
        val cls = javaClass.simpleName
        // The object's simple name is SubscriberFactory, so this returns that name doubled. The
        // calls in the chain before it have their results discarded.
        return if (cls.isEmpty()) cls else cls + cls
    }

    fun doubleClassName(): String {
        repeatedClassName()
        val cls = javaClass.simpleName
        return if (cls.isEmpty()) cls else cls + cls
    }

    fun twiceClassName(): String {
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
