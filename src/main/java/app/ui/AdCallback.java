package app.ui;

/** Told when an ad unit's config is in, with its download-confirm setting (BaseAdLoader). */
public class AdCallback {
    public void onAdLoaded(boolean disableDownloadConfirm) {
    }
}
