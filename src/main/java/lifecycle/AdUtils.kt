package lifecycle

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import app.common.lib.ads.render.banner.view.AdView
import support.AdCallbackBase
import java.util.WeakHashMap

/** The app's banner ads: ad views by slot id, kept per screen so that the screen can release them. */
object AdUtils {
    private val adViews = WeakHashMap<Context, MutableList<AdView>>()

    private fun screenWidthDp(context: Context): Int = context.resources.configuration.screenWidthDp

    private fun newAdView(context: Context, adId: String, widthDp: Float, heightDp: Float, listener: AdCallbackBase) =
        AdView(context, adId, widthDp, heightDp, listener).also { adViews.getOrPut(context) { mutableListOf() }.add(it) }

    /** An ad view of the screen's width for [adId]; it loads when started. */
    @JvmStatic
    fun createAdView(context: Context, adId: String, listener: AdCallbackBase): AdView =
        newAdView(context, adId, screenWidthDp(context).toFloat(), 0f, listener)

    /** Gives [block] the container and the ad width (dp) it offers. */
    @JvmStatic
    fun prepareAdContainer(container: FrameLayout, block: (FrameLayout, Int) -> Unit) =
        block(container, screenWidthDp(container.context))

    /** Loads the ad of [adId] ([heightDp] 0: the ad's own height); [listener] puts it on the screen. */
    @JvmStatic
    fun requestAd(activity: Activity?, adId: String, widthDp: Int, heightDp: Float, listener: AdCallbackBase) {
        newAdView(activity ?: return, adId, widthDp.toFloat(), heightDp, listener).start()
    }

    /** Whether [text] is a usable key: not empty (app.ui.LookupTable). */
    @JvmStatic
    fun isValid(text: String?): Boolean = !text.isNullOrEmpty()

    /** Releases the ads of [adId] that [activity] shows. */
    @JvmStatic
    fun release(activity: Activity?, adId: String) {
        adViews[activity ?: return]?.removeAll { view -> (view.adId == adId).also { if (it) view.destroy() } }
    }

    /** The screen's width in dp, the unit ad sizes are given in. */
    @JvmStatic
    fun getScreenWidth(): Int = android.content.res.Resources.getSystem().configuration.screenWidthDp

    /** Opens an ad's target address. */
    @JvmStatic
    fun open(activity: Activity?, target: String) {
        activity?.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(target)))
    }

    @JvmStatic
    fun isAdEnabled(adId: String?): Boolean = !adId.isNullOrEmpty()

    @JvmStatic
    fun bindAdContainer(container: FrameLayout, block: (FrameLayout, Int) -> Unit) = prepareAdContainer(container, block)

    @JvmStatic
    fun loadAd(activity: Activity?, adId: String, widthDp: Int, heightDp: Float, listener: AdCallbackBase) =
        requestAd(activity, adId, widthDp, heightDp, listener)

    @JvmStatic
    fun releaseAd(activity: Activity?, adId: String) = release(activity, adId)

    @JvmStatic
    fun destroyAd(activity: Activity?, adId: String) = release(activity, adId)

    @JvmStatic
    fun clearEntry(activity: Activity?, adId: String) = release(activity, adId)

    private val interstitials = WeakHashMap<Context, MutableMap<String, app.ad.adapter.InterstitialAdManager>>()

    /** Loads the interstitial of [adId] for [activity]; [listener] hears it ready to show (cached), then its show, clicks and close. */
    @JvmStatic
    fun loadInterstitial(activity: Activity, adId: String, listener: common.BaseAdListener) {
        val ad = app.ad.adapter.InterstitialAdManager(activity)
        interstitials.getOrPut(activity) { mutableMapOf() }.put(adId, ad)?.release()
        ad.load(activity, adId, object : app.ad.adapter.AdActionHooks.InterstitialCallback {
            override fun onError(code: Int, message: String?) = listener.onError(code, message)
            override fun onLoaded() {}
            override fun onCached() = listener.onAdLoaded()
            override fun onAdClicked() = listener.onAdClicked()
            override fun onAdDismiss() = listener.onAdDismiss()
            override fun onAdShow(info: com.bytedance.msdk.api.GMAdEcpmInfo?) = listener.onAdShow()
        })
    }

    /** Shows the loaded interstitial of [adId]; false when none is ready. */
    @JvmStatic
    fun showInterstitial(activity: Activity, adId: String): Boolean =
        interstitials[activity]?.get(adId)?.show(activity) ?: false

    /** Lets go of the interstitial of [adId] once it has closed. */
    @JvmStatic
    fun onInterstitialClosed(activity: Activity, adId: String) {
        interstitials[activity]?.remove(adId)?.release()
    }

    /** Loads the full-screen (reward) video of [adId]; [listener] hears it loaded, then its show, clicks and close. */
    @JvmStatic
    fun loadVideoAd(activity: Activity, adId: String, listener: common.BaseAdListener) =
        app.ui.AdManager.RewardVideo.load(activity, adId, 1, "", object : app.ui.AdListeners.FullScreenAdListener {
            override fun onError(errorCode: Int, message: String?) = listener.onError(errorCode, message)
            override fun onLoaded() = listener.onAdLoaded()
            override fun onShow() = listener.onAdShow()
            override fun onCompleted() {}
            override fun onAdSkip() {}
            override fun onClick() = listener.onAdClicked()
            override fun onClosed() = listener.onAdDismiss()
            override fun onAdResult(success: Boolean, message: String?) {}
            override fun onAdError(errorCode: Int, message: String?) = listener.onError(errorCode, message)
        })

    /** Shows the loaded video of [adId]; false when none is ready. */
    @JvmStatic
    fun showAd(activity: Activity, adId: String): Boolean =
        app.ui.AdManager.RewardVideo.isReady(activity, adId).also { if (it) app.ui.AdManager.RewardVideo.show(activity, adId) }

    /** Lets go of the video of [adId] once it has closed. */
    @JvmStatic
    fun onAdClosed(activity: Activity, adId: String) = app.ui.AdManager.Cache.remove(activity, adId)
}
