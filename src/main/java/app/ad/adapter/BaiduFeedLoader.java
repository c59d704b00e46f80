/*
 * Loads one Baidu feed ad, wraps it in a FeedNativeView and reports load, exposure, click and
 * failure through a BannerCallback. Each loadFeedAd call replaces the stored BaiduNativeManager
 * with one bound to the given position id. It then builds request parameters that depend on the
 * orientation flag and hands the SDK a listener. On success only the first response is used, and
 * the view is registered for interaction before it is passed to onLoaded.
 */
package app.ad.adapter;

import android.app.Activity;
import android.view.View;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;

import app.ui.StringDecoder;

import java.util.List;

public class BaiduFeedLoader {

    /**
     * Holds only the manager from the most recent loadFeedAd call.
     */
    public BaiduNativeManager nativeManager;

    public BaiduFeedLoader(Activity activity) {
    }

    public String getTaggedNameD() {
        getTaggedNameE();
        String tag = getClass().getSimpleName();
        if (tag.isEmpty()) return tag;
        return tag + tag;
    }

    public String getTaggedNameE() {
        getTaggedNameC();
        String tag = getClass().getSimpleName();
        if (tag.isEmpty()) return tag;
        return tag + tag;
    }

    public String getTaggedNameF() {
        getTaggedNameD();
        String tag = getClass().getSimpleName();
        if (tag.isEmpty()) return tag;
        return tag + tag;
    }

    public String getTaggedNameB() {
        getTaggedNameF();
        String tag = getClass().getSimpleName();
        if (tag.isEmpty()) return tag;
        return tag + tag;
    }

    public String getTaggedNameC() {
        getTaggedNameF();
        String tag = getClass().getSimpleName();
        if (tag.isEmpty()) return tag;
        return tag + tag;
    }

    public void warmUpLoopA() {
        for (int i = 0; i < 25; i++) {
        }
    }

    public void warmUpLoopB() {
        for (int i = 0; i < 81; i++) {
        }
    }

    public void loadFeedAd(Activity context, String posId, boolean isHorizontal,
                           float eCpmThreshold, float closeThreshold, AdCallbacks.BannerCallback callback) {
        // A new manager is created on each call and bound to posId. The listener of an earlier
        // request still reports to its own callback.
        this.nativeManager = new BaiduNativeManager(context, posId);

        // The download confirm policy is 3 when horizontal and 2 otherwise. The last two extras
        // carry the orientation flag and its negation as the strings true and false.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(
                        isHorizontal ? 3 : 2
                )
                .addExtra(StringDecoder.decode(""),
                        StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""),
                        StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""),
                        StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""),
                        StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""),
                        StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""),
                        StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""),
                        String.valueOf(isHorizontal))
                .addExtra(StringDecoder.decode(""),
                        String.valueOf(!isHorizontal)
                )
                .build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // A null or empty list is reported as an error with Integer.MIN_VALUE and an empty
                // message.
                if (null == list || list.isEmpty()) {
                    if (null != callback) {
                        callback.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }
                // Only the first ad is used; any further ones in the list are dropped.
                NativeResponse response = list.get(0);
                if (null == response) {
                    if (null != callback) {
                        callback.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }
                // The cast requires each response to be an XAdNativeResponse, the type setAdData
                // receives here; any other type throws ClassCastException.
                XAdNativeResponse xAdNativeResponse = (XAdNativeResponse) response;

                FeedNativeView feedNativeView = new FeedNativeView(context);

                feedNativeView.setAdData(xAdNativeResponse);

                // Registering ties the SDK's exposure and click events to this view. Exposure
                // reaches onExposed with null and clicks reach onClick, while the other events are
                // ignored.
                response.registerViewForInteraction(feedNativeView,
                        new NativeResponse.AdInteractionListener() {

                            @Override
                            public void onAdUnionClick() {
                            }

                            @Override
                            public void onADExposed() {
                                // 广告曝光回调
                                if (null != callback) {
                                    callback.onExposed(null);
                                }
                            }

                            @Override
                            public void onAdClick() {
                                // 广告点击回调
                                if (null != callback) {
                                    callback.onClick();
                                }
                            }

                            @Override
                            public void onADExposureFailed(int reason) {
                                // 广告异常曝光
                            }

                            @Override
                            public void onADStatusChanged() {
                            }
                        }
                );

                feedNativeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                if (null != callback) {
                    // The view is handed over before any exposure event, which arrives later
                    // through the interaction listener above.
                    callback.onLoaded(feedNativeView);
                }
            }

            @Override
            public void onNativeFail(int errCode, String message) {
                // Both failure paths pass the SDK message on but replace errCode with
                // Integer.MIN_VALUE.
                if (null != callback) {
                    callback.onError(Integer.MIN_VALUE, message);
                }
            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onNoAd(int errCode, String message) {
                if (null != callback) {
                    callback.onError(Integer.MIN_VALUE, message);
                }
            }

            @Override
            public void onLpClosed() {

            }
        });
    }

    public void release() {
    }
}
