/*
 * Shows a web page in a CustomWebView, taking the address from the starting intent's extras. The
 * back arrow and the hardware back key both step back through page history, and they close the
 * activity only when no history is left. A separate finish button closes it at once. The web view
 * reports title changes into the title text and loading progress into a progress bar, and the
 * finish button is revealed once there is history. The view also observes the activity lifecycle
 * and gets a long-click handler and a script bridge.
 */
package app.fetch.policy

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.common.lib.util.fix.tools.ActionBarHelper
import app.main.modules.web.view.component.webview.CustomWebView
import app.main.modules.web.view.component.webview.WebUtils
import com.candroidire.projects.ctsknow.R.id
import com.candroidire.projects.ctsknow.R.layout
import app.weather.module.base.activity.BaseActivity
import util.ProgressLoadingListener
import app.ui.StringDecoder3

class WebViewActivity : BaseActivity<ViewDataBinding>() {

    var url: String? = null

    private fun goBackOrFinish() {
        if (findViewById<CustomWebView>(id.view_XWebView).canGoBack()) {
            findViewById<CustomWebView>(id.view_XWebView).goBack()
        } else {
            finish()
        }
    }

    fun readUrlExtra() {
        val extras = intent.extras
        if (null != extras) {
            // The extra key comes from StringDecoder3.decode; url stays null when the intent has
            // no extras.
            url = extras.getString(StringDecoder3.decode(""));
        }
    }

    @SuppressLint("JavascriptInterface")

    class JsBridge {
        /**
         * Only methods carrying this annotation are callable from page script.
         */
        @JavascriptInterface
        fun callBackInput(keyword: String) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the findViewById calls below, which all look up views in this layout.
        setContentView(layout.activity_web_view)

        ActionBarHelper.setupActionBar(findViewById<ConstraintLayout>(id.view_ActionBar))

        readUrlExtra()

        findViewById<ImageView>(id.view_Back).setOnClickListener { goBackOrFinish() }
        findViewById<TextView>(id.view_Finish).setOnClickListener { finish() }

        // Lets the web view react to this activity's lifecycle events.
        lifecycle.addObserver(findViewById<CustomWebView>(id.view_XWebView))

        findViewById<CustomWebView>(id.view_XWebView).setOnWebPageTitleChangeListener { title ->
            findViewById<TextView>(id.view_Title).setText(title)
        }

        findViewById<CustomWebView>(id.view_XWebView).setOnWebPageLoadingListener(
            ProgressLoadingListener(
                findViewById<ProgressBar>(id.view_ProgressBar),
                {
                    // Offer closing the page directly once there is history to go back through.
                    if (findViewById<CustomWebView>(id.view_XWebView).canGoBack()) {
                        // Shown but never hidden again here, so it stays visible for the rest of
                        // the activity's life.
                        findViewById<TextView>(id.view_Finish).visibility = View.VISIBLE
                    }
                }
            )
        )

        findViewById<CustomWebView>(id.view_XWebView).setOnLongClickListener(
            WebLongClickListener(
                findViewById<CustomWebView>(id.view_XWebView)
            )
        )

        findViewById<CustomWebView>(id.view_XWebView).addJavascriptInterface(
            JsBridge(), StringDecoder3.decode("")
        );

        // Runs after readUrlExtra, so the address read from the extras is what gets loaded.
        findViewById<CustomWebView>(id.view_XWebView).loadUrl(url)

        WebUtils.init(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish()
            // Returning true consumes the key, so the superclass never sees it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    fun busyWait63() {
        for (i in 0..62) { }
    }

    fun busyWait40() {
        // Runs busyWait11, which itself runs busyWait39, then its own loop, then busyWait39 again.
        busyWait11()
        for (i in 0..39) { }
        busyWait39()
    }

    fun busyWait11() {
        for (i in 0..10) { }
        busyWait39()
    }

    fun busyWait39() {
        for (i in 0..38) { }
    }

    fun doubleSimpleName(): String {
        repeatSimpleName()
        val cls = this::class.java.simpleName
        if (cls.isEmpty()) return cls
        return cls + cls
    }

    /**
     * Each name method here returns "WebViewActivityWebViewActivity"; the nested calls through
     * doubleSimpleName, repeatSimpleName and repeatClassName discard their results.
     */
    fun doubleClassName(): String {
        doubleSimpleName()
        val cls = this::class.java.simpleName
        if (cls.isEmpty()) return cls
        return cls + cls
    }

    fun repeatSimpleName(): String {
        repeatClassName()
        val cls = this::class.java.simpleName
        if (cls.isEmpty()) return cls
        return cls + cls
    }

    fun repeatClassName(): String {
        val cls = this::class.java.simpleName
        if (cls.isEmpty()) return cls
        return cls + cls
    }
}
