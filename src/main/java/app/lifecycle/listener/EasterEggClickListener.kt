/*
 * Counts clicks on the view it is attached to, and from the eleventh click on switches a boolean
 * config flag on and shows a toast.
 */
package app.lifecycle.listener

import android.view.View

import app.ui.Toaster

import app.ui.ConfigKeys
import app.ui.StringDecoder3

class EasterEggClickListener : View.OnClickListener {
    /**
     * Never reset, so clicks 11, 12 and onward each set the flag again and show another toast.
     */
    var clickCount = 0

    fun doubledName(): String {
        doubledSimpleName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun doubledSimpleName(): String {
        doubledName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    override fun onClick(v: View?) {
        clickCount += 1
        if (clickCount > 10) {
            ConfigKeys.BoolStore.setActive(true)
            Toaster.show(StringDecoder3.decode(""))
        }
    }

    fun spinShort() {
        for (i in 0 until 48) {
        }
    }

    fun spinLong() {
        for (i in 0 until 60) {
        }
    }

    fun spinMedium() {
        for (i in 0 until 58) {
        }
    }

}
