/*
 * Builds a native ad view for one ad type and binds it to the SDK ad object carried in AdData. The
 * constructor calls initViews, which picks a layout by type and looks up the root item layout and
 * the icon inside it. bindAd then loads the icon, casts the material's native ad to the SDK class
 * for its type, and registers views and listeners with that SDK. The SDK callbacks go through
 * reportShow and reportClick, which notify mAdListener and log an analytics event. setAdListener
 * must run before the callbacks fire for the listener to hear them, and releaseListener later
 * stops those notifications.
 */
package app.ui.nativead;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.adsgreat.base.core.AdvanceNative;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import com.candroidire.projects.ctsknow.R;
import app.track.AnalyticsLogger;
import app.ad.adapter.AdActionHooks;

import app.ui.AdData;
import app.ui.AdItem;
import app.ui.AdMaterial;
import app.ui.AdLargeImageViewFactory;
import app.ui.AdGroupViewFactory;
import app.ui.AdIconViewFactory;
import app.ui.ImageOptions;
import app.ui.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 广告视图
 */
public class AdItemView extends LinearLayout {

    /**
     * Root item view found by id inside adView; most SDK registrations in bindAd pass it as the ad
     * container.
     */
    public LinearLayout adItemLayout;
    public ImageView iconView;
    /**
     * Optional external listener; every use checks it for null first, so leaving it unset only
     * silences notifications.
     */
    public AdActionHooks.Listener mAdListener;
    /**
     * View built by createAdView for the constructor's adType; adItemLayout, iconView and the type
     * 1 container are all looked up inside it.
     */
    public View adView;

    /**
     * Delegates with null attributes, so no XML attributes apply.
     */
    public AdItemView(Context context, int adType) {
        this(context, null, adType);
    }

    /**
     * initViews runs here, so adView, adItemLayout and iconView are set before bindAd can be
     * called.
     */
    public AdItemView(Context context, AttributeSet attrs, int adType) {
        super(context, attrs, 0);
        initViews(context, adType);
    }

    /**
     * Dispatch uses adData.getType(), while adView's layout was chosen by the constructor's
     * adType; type 1 looks for its container inside that layout, and type 7 binds to the ids
     * initViews used. A null adData returns with nothing changed, but the material from
     * getMaterial() is used without a null check.
     */
    public void bindAd(final Context context, final String adId, AdData adData) {
        if (adData == null) {
            return;
        }

        final int type = adData.getType();
        final String title = adData.getTitle();
        // The description is read and its value discarded.
        adData.getDesc();
        AdMaterial ad = adData.getMaterial();

        /*
         * 图标，Banner
         */
        String bannerUrl = ad.getImageUrl();
        // The icon falls back to the per-type drawable when the single URL is empty and the list
        // is null, or when the list is non-null but empty. For example, bannerUrl "x" with an
        // empty list falls back, bannerUrl "x" with any other list loads "x", and an empty
        // bannerUrl with ["a","b"] loads "a".
        List<String> bannerUrls = ad.getImageUrls();
        if ((TextUtils.isEmpty(bannerUrl) && bannerUrls == null)
                || (bannerUrls != null && bannerUrls.isEmpty())) {
            setTypeImage(type, iconView);
        } else if (!TextUtils.isEmpty(bannerUrl)) {
            Glide.with(context).load(bannerUrl).apply(ImageOptions.withTransform(new AdItem())).into(iconView);
        } else {
            String url = bannerUrls.get(0);
            Glide.with(context).load(url).apply(ImageOptions.withTransform(new AdItem())).into(iconView);
        }

        // Only the icon is clickable for SDK registration. Only types 0, 1, 2, 4, 6 and 7 register
        // with an SDK; every other type just shows the icon.
        final List<View> clickViews = new ArrayList<>();
        clickViews.add(iconView);

        /*
         * 各广告商注册广告视图
         */
        if (type == 0) {

            // The cast assumes the material holds this SDK's feed ad and throws ClassCastException
            // otherwise. The icon is both a click view and a creative view, and only creative
            // clicks are reported; plain onAdClicked is ignored.
            TTFeedAd nativeAd = (TTFeedAd) ad.getNativeAd();
            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(iconView);

            nativeAd.registerViewForInteraction(adItemLayout, clickViews, creativeViews,
                    new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            reportClick(adId, type, title);
                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            reportShow(adId, type, title);
                        }
                    });
        } else if (1 == type) {

            // The container id must exist in adView, or bindAdToView receives null.
            NativeAdContainer container = adView
                    .findViewById(R.id.element_layout_qq_ad_container);

            NativeUnifiedADData mNativeUnifiedADData = (NativeUnifiedADData) ad.getNativeAd();
            // Passing null as the third argument supplies no layout parameters for the SDK's own
            // overlay.
            mNativeUnifiedADData.bindAdToView(getContext(), container, null, clickViews);
            mNativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {

                @Override
                public void onADStatusChanged() {
                }

                @Override
                public void onADError(AdError adError) {
                    // SDK errors reach the listener with their code and message; nothing is logged
                    // for them.
                    if (mAdListener != null) {
                        mAdListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                    }
                }

                @Override
                public void onADExposed() {
                    reportShow(adId, type, title);
                }

                @Override
                public void onADClicked() {
                    reportClick(adId, type, title);
                }
            });
        } else if (2 == type) {

            NativeResponse nativeResponse = (NativeResponse) ad.getNativeAd();
            // Registers the whole adView, so exposure and click reports come from the SDK
            // callbacks below.
            nativeResponse.registerViewForInteraction(adView, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    reportClick(adId, type, title);
                }

                @Override
                public void onADExposed() {
                    reportShow(adId, type, title);
                }

                @Override
                public void onADExposureFailed(int code) {
                }

                @Override
                public void onADStatusChanged() {
                }

                @Override
                public void onAdUnionClick() {
                }
            });
            // This handler notifies the listener without logging, separately from the onAdClick
            // path, which both notifies and logs.
            adView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdListener != null) {
                        mAdListener.onClick();
                    }
                }
            });
        } else if (4 == type) {

            KsNativeAd nativeAd = (KsNativeAd) ad.getNativeAd();
            // Registers adItemLayout with the icon as the only click view; the download-dialog
            // callbacks do nothing.
            nativeAd.registerViewForInteraction(adItemLayout, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ad) {
                    reportClick(adId, type, title);
                }

                @Override
                public void onAdShow(KsNativeAd ad) {
                    reportShow(adId, type, title);
                }

                @Override
                public void onDownloadTipsDialogShow() {
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    return false;
                }
            });
        } else if (5 == type) {
            // nothing is registered for this type
        } else if (6 == type) {

            // Exposure is reported at bind time rather than from an SDK callback, so every bindAd
            // call for this type counts one show.
            reportShow(adId, type, title);
            final AdvanceNative advanceNative = (AdvanceNative) ad.getNativeAd();
            adView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click area is registered only on a click, and each click re-registers it
                    // and reports another click.
                    advanceNative.registeADClickArea(adItemLayout);
                    reportClick(adId, type, title);
                }
            });
        } else if (7 == type) {

            GMNativeAd nativeAd = (GMNativeAd) ad.getNativeAd();
            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(iconView);

            // The binder's root and icon ids match those initViews looked up, so the SDK finds the
            // same views passed in clickViews and creativeViews.
            GMViewBinder viewBinder = new GMViewBinder.Builder(
                    R.id.layout_element_ad_item)
                    .iconImageId(R.id.element_iv_icon)
                    .build();

            nativeAd.registerView(adItemLayout, clickViews, creativeViews, viewBinder);
            nativeAd.setNativeAdListener(new GMNativeAdListener() {
                @Override
                public void onAdShow() {
                    reportShow(adId, type, title);
                }

                @Override
                public void onAdClick() {
                    reportClick(adId, type, title);
                }
            });
        }
    }

    /**
     * Builds the four-entry event map; callers pass the source id from toAdSourceId as type and
     * always pass 10 as versionId.
     */
    private HashMap<String, String> buildEventParams(String adId, int type, int versionId, String categoryValue) {

        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(adId));
        params.put(StringDecoder.decode(""), String.valueOf(type));
        params.put(StringDecoder.decode(""), String.valueOf(versionId));
        params.put(StringDecoder.decode(""), categoryValue);

        return params;
    }

    /**
     * Maps an internal ad type to the id logged with events, e.g. 6 gives 18 and 7 gives 21; any
     * type outside 0 to 8 yields -1, which is still logged.
     */
    public static int toAdSourceId(int adType) {
        int adSourceId = -1;
        if (adType == 0) {
            adSourceId = 11;
        } else if (1 == adType) {
            adSourceId = 12;
        } else if (2 == adType) {
            adSourceId = 13;
        } else if (3 == adType) {
            adSourceId = 14;
        } else if (4 == adType) {
            adSourceId = 15;
        } else if (5 == adType) {
            adSourceId = 16;
        } else if (6 == adType) {
            adSourceId = 18;
        } else if (7 == adType) {
            adSourceId = 21;
        } else if (8 == adType) {
            adSourceId = 23;
        }

        return adSourceId;
    }

    /**
     * Types 0 and 7 share one drawable. Types 6, 8 and any unlisted type leave the current image
     * in place, so a reused view keeps its old icon unless clearIcon ran first.
     */
    private void setTypeImage(final int type, ImageView iconView) {
        if (type == 0) {

            iconView.setImageResource(R.drawable.ad_logo_csj);
        } else if (1 == type) {

            iconView.setImageResource(R.drawable.ad_logo_gdt);
        } else if (3 == type) {

            iconView.setImageResource(R.drawable.ad_logo_360);
        } else if (4 == type) {

            iconView.setImageResource(R.drawable.ad_logo_kuaishou);
        } else if (2 == type) {

            iconView.setImageResource(R.drawable.ad_logo_baidu);
        } else if (5 == type) {

            iconView.setImageResource(R.drawable.ad_logo_sm);
        } else if (7 == type) {

            iconView.setImageResource(R.drawable.ad_logo_csj);
        }
    }

    /**
     * The listener is notified even when adId is empty; only the analytics event (id 40301) is
     * skipped then.
     */
    private void reportShow(String adId, int type, String title) {
        if (mAdListener != null) {
            mAdListener.onAdShow();
        }

        if (TextUtils.isEmpty(adId)) {
            return;
        }

        logEvent(getContext(), 40301, System.currentTimeMillis(),
                buildEventParams(adId, toAdSourceId(type), 10, title));
    }

    public void busyWaitShort() {
        for (int i = 0; i < 0x00000017; i++)
            ;
    }

    public void busyWaitLong() {
        for (int i = 0; i < 0x0000004b; i++)
            ;
    }

    /**
     * Type 1 gets the large-image layout, type 7 the group layout, and every other type the icon
     * layout.
     */
    private View createAdView(Context context, int adType) {
        if (1 == adType) {
            return new AdLargeImageViewFactory().createView(context);
        }
        if (7 == adType) {
            return new AdGroupViewFactory().createView(context);
        }
        return new AdIconViewFactory().createView(context);
    }

    /**
     * Calling this again replaces adView and re-resolves both fields, dropping references to the
     * previous views.
     */
    public void initViews(Context context, int adType) {
        adView = createAdView(context, adType);
        adItemLayout = adView.findViewById(R.id.layout_element_ad_item);
        iconView = adView.findViewById(R.id.element_iv_icon);
    }

    /**
     * SDK listeners already registered still call reportShow and reportClick afterwards; with the
     * listener null, only logging continues.
     */
    public void releaseListener() {
        mAdListener = null;
    }

    private void logEvent(Context context, int logid, long time, HashMap<String, String> params) {
        AnalyticsLogger.logSimplifyEvent(context, logid, time, params);
    }

    public void setAdListener(AdActionHooks.Listener mAdListener) {
        this.mAdListener = mAdListener;
    }

    /**
     * Resource id 0 clears the drawable; a null iconView is skipped.
     */
    public void clearIcon() {
        if (iconView != null) {
            iconView.setImageResource(0);
        }
    }

    /**
     * Same path as reportShow, but it logs event id 40401 and calls onClick.
     */
    private void reportClick(String adId, int type, String title) {
        if (mAdListener != null) {
            mAdListener.onClick();
        }

        if (TextUtils.isEmpty(adId)) {
            return;
        }

        logEvent(getContext(), 40401, System.currentTimeMillis(),
                buildEventParams(adId, toAdSourceId(type), 10, title));
    }

    public String getSummary() {
        getInfo();
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : (simpleName + simpleName);
    }

    public String getDescription() {
        getSummary();
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : (simpleName + simpleName);
    }

    public String getInfo() {
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : (simpleName + simpleName);
    }
}
