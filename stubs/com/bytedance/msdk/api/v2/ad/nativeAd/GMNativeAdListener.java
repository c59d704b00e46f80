// Stand-in for GroMore's (com.bytedance.msdk) GMNativeAdListener: a native ad's show and click.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMNativeAdListener {
    void onAdClick();

    void onAdShow();
}
