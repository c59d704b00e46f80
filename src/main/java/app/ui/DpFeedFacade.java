/*
 * Singleton facade that forwards feed, user, category, post-detail and permission requests to Dp
 * SDK entry points, handing the caller's DpCallback straight through so results are delivered to
 * it. It keeps no state apart from the instance. Several FeedParams loaders pass
 * FeedParams.copyOf(conf) rather than conf itself, and two build or adjust the params before
 * forwarding.
 */
package app.ui;

import com.bytedance.sdk.dp.proguard.r.OooO;
import com.bytedance.sdk.dp.proguard.r.OooO00o;
import com.bytedance.sdk.dp.proguard.r.OooO0O0;
import com.bytedance.sdk.dp.proguard.r.OooO0OO;
import com.bytedance.sdk.dp.proguard.r.OooO0o;
import com.bytedance.sdk.dp.proguard.r.OooOO0;
import com.bytedance.sdk.dp.proguard.r.OooOO0O;
import com.bytedance.sdk.dp.proguard.r.OooOOO0;

import java.util.Locale;

/**
 * 封装对 Dp 各数据加载接口的调用。
 */
public final class DpFeedFacade {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance; the second null check inside the lock stops two threads from each creating one.
     */
    private static volatile DpFeedFacade INSTANCE;

    private DpFeedFacade() {}

    public static DpFeedFacade getInstance() {
        if (INSTANCE == null) {
            synchronized (DpFeedFacade.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DpFeedFacade();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The pattern comes from FormatConfig and receives the time as a Long and then the encoded
     * value; the default locale governs how numbers are rendered.
     */
    public static String buildKey(String value, long time) {
        return String.format(Locale.getDefault(), FormatConfig.getKeyFormat(), Long.valueOf(time), TextEncoder.encode(value));
    }

    public void loadFeed(String ecpm, String media, DpCallback<FeedEntry> dpFeedEntry) {
        OooOOO0.OooO0OO(ecpm, media, dpFeedEntry);
    }

    public void loadAdConfig(DpCallback<AdConfig> dpAdConfigLoadListener) {
        OooO.OooO0O0(dpAdConfigLoadListener);
    }

    public void loadVideoFeed(DpCallback<FeedResponse> listener, FeedParams conf) {
        // loadVideoFeed, loadProfileFeed and loadGridFeed are identical: each passes copyOf(conf)
        // to the same entry point.
        OooO0O0.OooO0o(listener, FeedParams.copyOf(conf));
    }

    public void loadUserFeed(String sec_id, long cursor, DpCallback<UserFeedPage> listener) {
        // loadUserFeed and loadUserList take the same arguments, an id string, a cursor and the
        // callback, but call different methods of the same class.
        OooO0OO.OooO0OO(sec_id, cursor, listener);
    }

    public void loadProfileFeed(DpCallback<FeedResponse> listener, FeedParams conf) {
        OooO0O0.OooO0o(listener, FeedParams.copyOf(conf));
    }

    public void loadUserList(String earl, long cursor, DpCallback<UserFeedPage> listener) {
        OooO0OO.OooO0o(earl, cursor, listener);
    }

    public void loadFeedPage(DpCallback<FeedResponse> listener, FeedParams conf) {
        // The same copyOf argument goes to a different method of the class the other FeedParams
        // loaders use.
        OooO0O0.OooO0Oo(listener, FeedParams.copyOf(conf));
    }

    public void loadCategories(DpCallback<CategoryList> listener) {
        OooOO0O.OooO0OO(listener);
    }

    public void loadRangeFeed(String scene, long before, long last, DpCallback<FeedResponse> listener) {
        OooO0o.OooO0O0(scene, before, last, listener);
    }

    public void loadPostDetail(String postId, int pageSource, long enterFrom, String source, String tagId,
                               DpCallback<PostDetail> listener) {
        OooOO0.OooO0OO(postId, pageSource, enterFrom, source, tagId, listener);
    }

    public void requestPermissions(DpCallback<PermissionResult> listener, String[] permissions) {
        OooO00o.OooO0OO(listener, permissions);
    }

    public void loadSingleCardFeed(DpCallback<FeedResponse> listener, FeedParams conf) {
        // Same entry point as loadVideoFeed, but the copied params get the scene
        // "video_single_card" before the call.
        OooO0O0.OooO0o(listener, FeedParams.copyOf(conf).withScene("video_single_card"));
    }

    public void loadDrawDetailFeed(DpCallback<FeedResponse> listener) {
        // Ignores any caller params: builds fresh ones with the detail-draw category and the flag
        // set to true.
        OooO0O0.OooO0o(listener, FeedParams.create().withCategory("hotsoon_video_detail_draw").withFlag(true));
    }

    public void loadFeedWithParams(DpCallback<FeedResponse> listener, FeedParams conf) {
        // Unlike the other FeedParams loaders, passes conf as given, without copyOf.
        OooO0O0.OooO0o(listener, conf);
    }

    public void loadGridFeed(DpCallback<FeedResponse> listener, FeedParams conf) {
        OooO0O0.OooO0o(listener, FeedParams.copyOf(conf));
    }
}
