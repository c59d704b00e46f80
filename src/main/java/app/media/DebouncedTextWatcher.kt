/*
 * Restarts one main-thread timer on every edit so only the last text is delivered.
 */
package app.media

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher that hands on the text once typing has paused for [delayMillis]. */
abstract class DebouncedTextWatcher(private val delayMillis: Long = 300L) : TextWatcher {
    private val handler = Handler(Looper.getMainLooper())

    open fun onTextChanged(text: String) {}

    override fun afterTextChanged(s: Editable) {
        // The text is copied now because the Editable keeps changing.
        val text = s.toString()
        // Cancels the pending delivery; with 300 ms, edits at 0 and 200 ms deliver once, at 500
        // ms.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ onTextChanged(text) }, delayMillis)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
