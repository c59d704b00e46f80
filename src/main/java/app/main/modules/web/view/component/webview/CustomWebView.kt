/*
 * Sets up a WebView when it is built (settings, user agent, default zoom) and installs two inner
 * client classes that pass page events on to optional listeners. Loading is reported as (false, 0)
 * when a page starts, then (false, progress) from the chrome client, then (true, 100) when the
 * page finishes. Titles reach titleChangeListener from onReceivedTitle and again when the page
 * finishes. As a LifecycleEventObserver it pauses, resumes and destroys itself, but only after an
 * owner registers it. The clients read the listener fields on each callback, so listeners can be
 * set or replaced at any time.
 */
package app.main.modules.web.view.component.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.DisplayUtils
import app.ui.ErrorLogger
import app.common.PageLoadingListener
import app.ui.StringDecoder3
import app.core.base.common.fix.util.AppContextHolder
import java.text.MessageFormat
import java.util.HashMap

class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), LifecycleEventObserver {

    // 页面加载监听器
    private var pageLoadingListener: PageLoadingListener? = null

    // 页面标题变化监听器
    private var titleChangeListener: ((String) -> Unit)? = null

    // 滚动监听器
    var mOnScrollChangeListener: OnScrollChangeListener? = null


    /**
     * Settings are applied before the user agent is changed and the clients are set, so the
     * clients only see a fully configured view.
     */
    init {

        // 禁用垂直滚动条叠加覆盖
        setVerticalScrollbarOverlay(false)
        // 禁用垂直滚动条
        setVerticalScrollBarEnabled(false)
        // 初始化WebView设置
        settings.apply {
            // 启用 JavaScript
            javaScriptEnabled = true
            // 允许自动打开新窗口
            javaScriptCanOpenWindowsAutomatically = true
            // 禁用缩放支持
            setSupportZoom(false)
            // 禁用内置缩放控件
            builtInZoomControls = false
            // 默认文本编码
            defaultTextEncodingName = StringDecoder3.decode("")
            // 允许宽视图端口
            useWideViewPort = true
            // 加载时缩小以适合屏幕
            loadWithOverviewMode = true
            // 启用 DOM 存储
            domStorageEnabled = true
            // 设置缓存模式
            cacheMode = WebSettings.LOAD_NO_CACHE
            // 使用广泛的视图端口
            useWideViewPort = true
            // 禁用文件访问
            allowFileAccess = false

            // mixedContentMode exists only from API 21, so older devices keep the WebView default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 混合内容使用兼容模式
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            // 移除三个 JavaScript 接口
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // removeJavascriptInterface is a WebView method, reached here through the outer
                // receiver of settings.apply; each call removes one decoded interface name.
                removeJavascriptInterface(
                    StringDecoder3.decode("")
                )
                removeJavascriptInterface(
                    StringDecoder3.decode("")
                )
                removeJavascriptInterface(
                    StringDecoder3.decode("")
                )
            }
        }

        // 设置用户代理
        val userAgent =
            DisplayUtils.getDeviceName() + "" + DisplayUtils.getAppVersion()
        // MessageFormat fills the decoded pattern with four arguments, indexed 0 to 3 in the order
        // given: app name, SDK level, the device/version string and screen density. Numbers are
        // formatted with the default locale.
        val ua = MessageFormat.format(
            StringDecoder3.decode(""),
            AppContextHolder.appName(),
            Build.VERSION.SDK_INT,
            userAgent,
            AppContextHolder.resources.displayMetrics.density
        )
        // The default agent stays first and ua is appended after a space, only when it is not
        // already contained, so the same text is never added twice.
        val currentUserAgent = settings.userAgentString
        // 检查当前用户代理是否不包含给定的用户代理
        if (currentUserAgent == null || !currentUserAgent.contains(ua)) {
            settings.userAgentString = currentUserAgent.plus(" ").plus(ua)
        }

        // 根据显示密度设置默认缩放
        when (resources.displayMetrics.densityDpi) {
            DisplayMetrics.DENSITY_HIGH -> settings.setDefaultZoom(WebSettings.ZoomDensity.FAR)
            DisplayMetrics.DENSITY_MEDIUM -> settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM)
            else -> settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE)
        }

        // Both clients are inner classes, so they read this view's current listener fields.
        webViewClient = CustomWebViewClient()
        webChromeClient = CustomWebChromeClient()
    }

    interface OnScrollChangeListener {
        fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    /**
     * super runs first so the view's scroll state is updated before the listener gets the new and
     * old offsets.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        mOnScrollChangeListener?.onScrollChange(
            this, l, t, oldl, oldt
        )
    }

    fun setOnScrollChangeListener(listener: OnScrollChangeListener?) {
        mOnScrollChangeListener = listener
    }

    /**
     * @param listener 网页加载监听回调接口
     */
    fun setOnWebPageLoadingListener(listener: PageLoadingListener?) {
        this.pageLoadingListener = listener
    }

    /**
     * @param listener 网页标题修改监听接口
     */
    fun setOnWebPageTitleChangeListener(listener: (String) -> Unit) {
        this.titleChangeListener = listener
    }

    /**
     * 执行js
     */
    fun evaluateScript(jsCode: String) {
        // From KitKat the script runs with its result discarded (null callback). On older versions
        // it goes through loadUrl, so jsCode must be a javascript: URL there to run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(jsCode, null)
        } else {
            loadUrl(jsCode)
        }
    }

    fun spinTwice() {
        for (i in 0 until 71) {
        }
        spinLonger()
    }

    fun doubledClassName(): String {
        doubledSimpleName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun doubledSimpleName(): String {
        repeatedClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun repeatedClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * pauseTimers and resumeTimers act on all WebViews in the process, not only this one. After
     * ON_DESTROY this view must not be used again.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                onPause()
                pauseTimers()
            }

            Lifecycle.Event.ON_RESUME -> {
                onResume()
                resumeTimers()
            }

            Lifecycle.Event.ON_DESTROY -> {
                destroy()
            }

            else -> {}
        }
    }

    fun noOp() {}

    fun spinBriefly() {
        for (i in 0 until 52) {
        }
    }

    fun spinShortly() {
        for (i in 0 until 54) {
        }
    }

    fun spinLonger() {
        for (i in 0 until 67) {
        }
    }


    inner class CustomWebViewClient : WebViewClient() {

        /**
         * Reports progress 0 with loaded = false before any progress callback from the chrome
         * client.
         */
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // ui listener
            pageLoadingListener?.apply {
                onPageStarted(view, url, favicon)
                // 回调页面加载状态
                onLoadingStateChanged(false, 0)
            }
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            // 回调页面标题
            var title = view.title
            // A page with no title is reported as an empty string, so the listener never gets
            // null.
            title = title ?: ""
            titleChangeListener?.invoke(title)
            // ui listener
            pageLoadingListener?.apply {
                // 回调页面加载状态
                onLoadingStateChanged(true, 100)
                // 回调页面加载结束
                onPageFinished(view, url)
            }
        }

        /**
         * Returns true in every case, so the WebView never loads the URL itself. Valid URLs such
         * as http or https links are reloaded here with one extra header. Anything else, for
         * example tel:123, is sent out as an Intent.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            ErrorLogger.d(StringDecoder3.decode(""), url)
            // 页面跳转
            if (URLUtil.isValidUrl(url)) {
                val extraHeaders: MutableMap<String, String> = HashMap()
                extraHeaders[StringDecoder3.decode("")] = StringDecoder3.decode("")
                view.loadUrl(url, extraHeaders)
                return true
            }
            // 非网页链接交给系统处理
            try {
                // If no activity can handle the Intent, the exception is logged and the navigation
                // is still consumed.
                val schemeIntent = Intent(StringDecoder3.decode(""), Uri.parse(url))
                view.context.startActivity(schemeIntent)
            } catch (e: java.lang.Exception) {
                ErrorLogger.e(StringDecoder3.decode(""), e)
            }
            return true
        }
    }

    inner class CustomWebChromeClient : WebChromeClient() {

        /**
         * Intermediate progress is always sent with loaded = false; only onPageFinished reports
         * true.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            pageLoadingListener?.onLoadingStateChanged(false, newProgress)
        }

        /**
         * This can fire several times per page, and a null title becomes an empty string.
         */
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            titleChangeListener?.invoke(title ?: "")
        }

        /**
         * The log line joins the level, message, source and line number, and the result of super
         * is returned unchanged.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            ErrorLogger.i(StringDecoder3.decode(""),
                "[" + consoleMessage.messageLevel()
                        + StringDecoder3.decode("") + consoleMessage.message() + "(" + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + ")"
            )
            return super.onConsoleMessage(consoleMessage)
        }
    }
}
