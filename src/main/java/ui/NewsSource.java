package ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** A source of news pages. */
public interface NewsSource {

    void load(Activity activity, String url, Callback callback);

    /** What a load reports; onLoaded hands over the page, or null when there is none. */
    interface Callback {
        void onEvent(int requestId);

        void onStateChanged(int newsId);

        void onProgress(int newsId);

        void onLoaded(Fragment newsFragment);

        void onError(int newsId, String errorMsg);
    }
}
