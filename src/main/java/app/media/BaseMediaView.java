package app.media;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A media view for its parent: builds its view at once; the owner calls the lifecycle hooks. */
public abstract class BaseMediaView<T> {
    private final View view;

    public BaseMediaView(Context context, ViewGroup parent) {
        view = createView(context, parent);
        onViewCreated(view);
    }

    public abstract View createView(Context context, ViewGroup parent);

    public void onViewCreated(View view) {
    }

    public abstract void setMedia(T media);

    /** The media is ready to play; the owner's onStart or onShown plays it. */
    public void onMediaReady() {
    }

    public void onStart() {
    }

    public void onShown() {
    }

    public void onHidden() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public View findView(int id) {
        return view.findViewById(id);
    }
}
