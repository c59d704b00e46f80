// Stand-in for Pangle's TTAppDownloadListener: the events of an app download an ad offers (the stand-in's ads
// offer none).
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long current, long total, String fileName, String appName);

    void onDownloadPaused(long current, long total, String fileName, String appName);

    void onDownloadFailed(long current, long total, String fileName, String appName);

    void onDownloadFinished(long total, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
