/*
 * A new instance has zero width and height and local false; of its fields, only the
 * download-confirm flag has a setter.
 */
package app.ui;

/** The size and options of an ad page load (PageLoader). */
public class LoadParams {
    private float width;
    private float height;
    private boolean local;
    private boolean disableDownloadConfirmDialog;

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public boolean isLocal() {
        return local;
    }

    public void setDisableDownloadConfirmDialog(boolean disableDownloadConfirmDialog) {
        this.disableDownloadConfirmDialog = disableDownloadConfirmDialog;
    }
}
