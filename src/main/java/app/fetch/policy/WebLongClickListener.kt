package app.fetch.policy

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.webkit.WebView
import app.ui.Toaster
import com.candroidire.projects.ctsknow.R

/** A long press on a link or an image of the page copies its address; elsewhere the web view's own handling stays. */
class WebLongClickListener(private val webView: WebView) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val result = webView.hitTestResult
        val address = result.extra
        when (result.type) {
            WebView.HitTestResult.SRC_ANCHOR_TYPE,
            WebView.HitTestResult.IMAGE_TYPE,
            WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> if (address != null) {
                val clipboard = webView.context.getSystemService(ClipboardManager::class.java)
                clipboard.setPrimaryClip(ClipData.newPlainText(address, address))
                Toaster.show(webView.context.getString(R.string.web_link_copied))
                return true
            }
        }
        return false
    }
}
