package util

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import app.common.PageLoadingListener

/** Shows a page's load progress on a progress bar, hidden once loaded; [onFinished] runs when a page has loaded. */
class ProgressLoadingListener(private val progressBar: ProgressBar, private val onFinished: () -> Unit) :
    PageLoadingListener {

    override fun onLoadingStateChanged(finished: Boolean, progress: Int) {
        progressBar.progress = progress
        progressBar.visibility = if (finished || progress >= 100) View.GONE else View.VISIBLE
    }

    override fun onPageFinished(view: WebView, url: String?) {
        onFinished()
    }
}
