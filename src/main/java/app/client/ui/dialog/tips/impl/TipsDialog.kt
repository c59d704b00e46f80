/*
 * Builds a tips dialog with a title, logo, message and one button on the dialog_tips layout. Each
 * setter wraps its change in a ViewBinder, which pairs a view lookup with an action, and hands it
 * to addBinder from BaseDialog. findViewById therefore runs only when that binder is applied, not
 * when the setter is called. Every setter except setTitle returns the dialog, so calls can be
 * chained.
 */
package app.client.ui.dialog.tips.impl

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import common.ViewBinder
import com.candroidire.projects.ctsknow.R

@Deprecated(message = "使用TipsDialogControl")
class TipsDialog : BaseDialog {

    constructor(context: Context?) : super(context) {

    }

    constructor(context: Context?, themeResId: Int) : super(context, themeResId) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout that holds the view_Title, view_Logo, view_Message and view_Ok ids
        // the binders look up.
        setContentView(R.layout.dialog_tips)
    }

    override fun setTitle(title: CharSequence?) {
        // Keeps the platform title behaviour and also queues the same text for the custom title
        // view; the Int overload does the same with a string resource.
        super.setTitle(title)
        addBinder(ViewBinder({
            findViewById<TextView>(R.id.view_Title)
        }, {
            it.setText(title)
        }))
    }

    override fun setTitle(resid: Int) {
        super.setTitle(resid)
        addBinder(ViewBinder({
            findViewById<TextView>(R.id.view_Title)
        }, {
            it.setText(resid)
        }))
    }

    /**
     * 设置logo资源id
     */
    fun setLogo(resid: Int) : TipsDialog {
        addBinder(ViewBinder({
            findViewById<ImageView>(R.id.view_Logo)
        }, {
            it.setImageResource(resid)
        }))
        return this
    }

    /**
     * The default handler only dismisses the dialog, and a passed handler replaces it, so that
     * handler must call dismiss itself if the dialog should close.
     */
    fun setButton(msg: CharSequence, onClick: (v: View)->Unit = { dismiss() }) : TipsDialog {
        addBinder(ViewBinder({
            findViewById<TextView>(R.id.view_Ok)
        }, {
            it.text = msg
            it.setOnClickListener(onClick)
        }))
        return this
    }

    fun setButtonResId(resid: Int, onClick: (v: View)->Unit = { dismiss() }) : TipsDialog {
        addBinder(ViewBinder({
            findViewById<TextView>(R.id.view_Ok)
        }, {
            it.setText(resid)
            it.setOnClickListener(onClick)
        }))
        return this
    }

    fun setMessageResId(resid: Int) : TipsDialog {
        addBinder(ViewBinder({
            findViewById<TextView>(R.id.view_Message)
        }, {
            it.setText(resid)
        }))
        return this
    }

    fun setMessage(msg: CharSequence) : TipsDialog {
        addBinder(ViewBinder({
            findViewById<TextView>(R.id.view_Message)
        }, {
            it.text = msg
        }))
        return this
    }

}
