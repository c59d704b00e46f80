package app.weather.main.widget

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardHelper {
    /** Focuses [view] and opens the soft keyboard for it once it is laid out. */
    fun showSoftInput(view: View) {
        view.requestFocus()
        view.post {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
