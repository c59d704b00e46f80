package app.weather.main.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The message a list shows in place of its rows: an error, or that nothing was found. */
class ErrorUnifyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var show: Boolean
        get() = visibility == VISIBLE
        set(value) {
            visibility = if (value) VISIBLE else GONE
        }

    fun setMessage(message: String?) {
        text = message
    }

    fun setMessageColor(color: Int) = setTextColor(color)
}
