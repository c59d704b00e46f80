/*
 * Declares two callbacks, one showing a result screen and one a full-screen video ad, each given a
 * Bundle.
 */
package app.animation;

import android.os.Bundle;

import app.core.feature.ad.sdk.interstitial.AdManager;

/**
 * 广告操作监听器接口，定义结果页和全屏视频广告的显示方法
 */
public interface AdActionListener extends BaseAdListener {

    public void onShowResultFragment(Bundle bundle);

    public void onShowFullVideoAd(Bundle bundle, AdManager.InterstitialAdListener listener);

}
