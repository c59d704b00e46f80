package app.media

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.candroidire.projects.ctsknow.R

/** The title bar of the app's screens: a back button at the start and a centred title with optional icons. */
class ActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    enum class Style(val background: Int, val titleColor: Int) {
        LIGHT(Color.WHITE, Color.BLACK)
    }

    init {
        ActionBarInflater(context, this)()
    }

    private val leftButton: ImageView = findViewById(R.id.action_bar_back)
    private val titleView: TextView = findViewById(R.id.action_bar_title)

    var title: CharSequence?
        get() = titleView.text
        @JvmName("title") set(value) {
            titleView.text = value
        }

    // Kotlin callers call setTitle(...) as well as assigning title; Java sees this one.
    fun setTitle(title: CharSequence?) {
        this.title = title
    }

    fun setStyle(style: Style) {
        setBackgroundColor(style.background)
        titleView.setTextColor(style.titleColor)
    }

    fun applyStyle(style: Style) = setStyle(style)

    fun setLeftButton(iconRes: Int, listener: View.OnClickListener) {
        leftButton.setImageResource(iconRes)
        leftButton.setOnClickListener(listener)
    }

    fun setTitleIcons(startImage: Drawable? = null, endImage: Drawable? = null) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(startImage, null, endImage, null)
    }
}
