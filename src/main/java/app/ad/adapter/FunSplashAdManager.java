/*
 * Loads a splash ad from the Fun ad SDK for a slot id and later shows it in a container, passing
 * load, show, click, skip and error events to a SplashCallback. load first calls release, then
 * stores the activity weakly, along with the slot id and the callback. show reuses all three, so
 * it needs a prior load. The load listener posts readiness to the main thread, and the interaction
 * listener maps SDK events to callback hooks. release destroys the slot's ad and clears the
 * factory and the callback.
 */
package app.ad.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.fun.ad.sdk.FunAdFactory;
import com.fun.ad.sdk.FunAdInteractionListener;
import com.fun.ad.sdk.FunAdLoadListener;
import com.fun.ad.sdk.FunAdSdk;
import com.fun.ad.sdk.FunAdSlot;

import app.ui.StringDecoder;

import java.lang.ref.WeakReference;

/**
 * 封装 Fun 广告在开屏场景的加载、展示以及资源释放逻辑。
*/
public class FunSplashAdManager {

    public FunAdFactory adFactory;
    public String slotId;
    public AdActionHooks.SplashCallback listener;
    /**
     * Held weakly so the manager does not keep a finished activity alive; show treats a collected
     * activity as not showable.
     */
    public WeakReference<Activity> activityRef;

    /**
     * 释放工厂与监听。
    */
    public void release() {
        listener = null;
        if (adFactory != null) {
            // The ad is destroyed by its slot id before the id is cleared, so these two lines must
            // stay in this order.
            adFactory.destroyAd(slotId);
            slotId = "";
        }
        adFactory = null;
    }

    /**
     * 根据广告位加载开屏广告。
    */
    public void load(Activity activity, String slotId, AdActionHooks.SplashCallback adCallback) {
        // Releasing first destroys any ad still loaded for the previous slot and drops the
        // previous callback.
        release();
        this.activityRef = new WeakReference<>(activity);
        this.slotId = slotId;
        this.listener = adCallback;

        this.adFactory = FunAdSdk.getAdFactory();
        FunAdSlot adSlot = new FunAdSlot.Builder()
                .setSid(slotId).build();
        adFactory.loadAd(activity, adSlot, createLoadListener(activity, adCallback));
    }

    /**
     * 尝试展示已加载好的开屏广告。
    */
    public boolean show(ViewGroup container, @SuppressWarnings("unused") Object nothing) {
        Activity activity = activityRef.get();
        // Returns false without touching the container when there is no container, nothing has
        // been loaded, or the activity is gone.
        if (container == null || adFactory == null || activity == null) {
            return false;
        }
        // The container is emptied and painted opaque black (ARGB 0xff000000) before the ad is
        // placed in it.
        container.removeAllViews();
        container.setBackgroundColor(0xff000000);
        // Events go to the callback stored by load, not to a parameter, so show reports to
        // whatever callback load last registered.
        adFactory.showAd(activity, container, slotId, createInteractionListener(listener));
        return true;
    }

    private FunAdLoadListener createLoadListener(Activity activity, AdActionHooks.SplashCallback adCallback) {
        return new FunAdLoadListener() {
            @Override
            public void OooO00o(String adSlotId) {
                // The ready signal is posted to the main looper, so onReady runs on the UI thread
                // whatever thread the SDK calls back on.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (adCallback != null) adCallback.onReady(5, null);
                    }
                });
            }

            @Override
            public void OooO0O0(String adSlotId) {
                // Load failures carry code Integer.MIN_VALUE and a decoded message rather than
                // details from the SDK.
                String message = StringDecoder.decode("");
                if (adCallback != null) adCallback.onError(Integer.MIN_VALUE, message);
            }
        };
    }

    private FunAdInteractionListener createInteractionListener(AdActionHooks.SplashCallback adCallback) {
        // Four SDK methods each forward to one hook: OooO00o to onAdClicked, OooO0O0 to onAdSkip,
        // OooO0OO to onError and OooO0Oo to onShow. OooO0o0 is ignored.
        return new FunAdInteractionListener() {
            @Override
            public void OooO00o(String adSlotId) {
                if (adCallback != null) adCallback.onAdClicked();
            }

            @Override
            public void OooO0O0(String adSlotId) {
                if (adCallback != null) adCallback.onAdSkip();
            }

            @Override
            public void OooO0OO(String adslotId) {
                String message = StringDecoder.decode("");
                if (adCallback != null) adCallback.onError(Integer.MIN_VALUE, message);
            }

            @Override
            public void OooO0Oo(String adslotId) {
                if (adCallback != null) adCallback.onShow(null);
            }

            @Override
            public void OooO0o0(String adslotId) {}
        };
    }

    // 返回重复两次的类名
    public String classNameTwice() {
        classNameDoubled();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String classNameRepeated() {
        classNameEchoed();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String classNameDoubled() {
        classNameEchoed();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Returns the simple class name joined to itself, so a class named Foo gives FooFoo. An
     * anonymous subclass has an empty simple name and gets the empty string back. classNameTwice,
     * classNameDoubled and classNameRepeated reach this method through their calls.
     */
    public String classNameEchoed() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void idleLoop() {
        for (int i = 0; i < 84; i++) {}
    }

    public void shortIdleLoop() {
        for (int i = 0; i < 56; i++) {}
    }

    public void longIdleLoop() {
        for (int i = 0; i < 94; i++) {}
    }
}
