/*
 * Runs a location setup chain for an activity and passes each City it yields to a stored callback.
 * Callers set the callback with withSuccessCallback and then call start. start builds a
 * ChainSubscriber from a permission request, a LifecycleStep and a GpsStateSource observer, then
 * subscribes it. Failures show up as a toast or a tips dialog, with text from StringDecoder3.
 */
package app.exit.lifecycle

import android.widget.Toast
import androidx.databinding.ViewDataBinding
import app.client.module.task.event.stream.dispatch.ChainSubscriber
import app.weather.module.base.activity.BaseActivity
import app.client.ui.dialog.tips.impl.TipsDialog
import app.client.common.widget.timeline.City
import app.ui.LifecycleStep
import app.ui.StringDecoder3
import com.third.party.tts.R

class GpsSetupFlow(val activity: BaseActivity<ViewDataBinding>) {

    /**
     * This is read only when a city arrives, so it can be set or replaced after start. While it is
     * null, cities are dropped.
     */
    var successCallback: ((City) -> Unit)? = null

    /**
     * The default stores a no-op lambda rather than null. Returning this lets the call be chained
     * straight into start.
     */
    fun withSuccessCallback(callback: (City) -> Unit = {}): GpsSetupFlow {
        successCallback = callback
        return this
    }

    fun start() {
        val lifecycle = activity.lifecycle
        // The onError right after the permission task sends errors to the toast. The one after
        // LifecycleStep sends them to the dialog.
        ChainSubscriber(
            PermissionRequestTask(
                activity,
                lifecycle,
                StringDecoder3.decode(""))
                .onError { e -> showErrorToast(e) }
                .andThen(LifecycleStep(lifecycle))
                .onError { e -> showErrorDialog(e) }
                .andThen(
                    GpsStateSource(activity, lifecycle)
                        .observe { city ->
                            successCallback?.invoke(city)
                        })
        ).subscribe()
    }

    private fun showErrorDialog(e: Throwable) {
        val dialog = TipsDialog(activity)
        dialog.setTitle(StringDecoder3.decode(""))
        dialog.setMessage(StringDecoder3.decode(""))
        // The OK button only dismisses the dialog.
        dialog.setButtonResId(R.string.text_ok) {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showErrorToast(e: Throwable) {
        Toast.makeText(activity, StringDecoder3.decode(""), Toast.LENGTH_SHORT).show()
    }

    fun spinThenCountTo64() {
        countTo10Forever()
        for (i in 0 until 64) {
        }
    }

    fun countTo10Forever() {
        for (i in 0 until 10) {
        }
        countTo10Forever()
    }

    fun repeatedSimpleName(): String {
        doubledSimpleName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun twiceSimpleName(): String {
        doubledSimpleName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun doubledSimpleName(): String {
        repeatedSimpleName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }
}
