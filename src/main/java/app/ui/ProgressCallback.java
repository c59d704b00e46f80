/*
 * Callback that reports progress as a percentage and then signals completion.
 */
package app.ui;

public interface ProgressCallback {
    void onProgress(int percent);
    void onFinish();
}
