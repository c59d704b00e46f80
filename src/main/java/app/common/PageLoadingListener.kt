package app.common

import android.graphics.Bitmap
import android.webkit.WebView

/** What a web view reports while it loads a page: the start, the progress (0-100) and the end. */
interface PageLoadingListener {
    fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {}

    fun onLoadingStateChanged(finished: Boolean, progress: Int)

    fun onPageFinished(view: WebView, url: String?) {}
}
