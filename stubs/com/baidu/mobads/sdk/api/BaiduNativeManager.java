// Stand-in for Baidu Mobads' BaiduNativeManager: every feed load answers, on the main thread, with one
// placeholder ad (XAdNativeResponse).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {

    public BaiduNativeManager(Context context, String posId) {
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse())));
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int errCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onNoAd(int errCode, String message);

        void onLpClosed();
    }
}
