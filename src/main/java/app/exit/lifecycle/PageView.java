package app.exit.lifecycle;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModel;

/** One page of a {@link PageViewAdapter}: shows what the model holds for its position. */
public abstract class PageView<T extends ViewModel> extends FrameLayout {
    private int position = -1;

    public PageView(Context context) {
        super(context);
    }

    public int getPosition() {
        return position;
    }

    /** The page now stands for {@code position} (pages are used again for other positions). */
    public void setPosition(int position) {
        this.position = position;
        onPositionChanged(position);
    }

    protected abstract void onPositionChanged(int position);

    /** The first time the page comes into view. */
    public void onFirstVisible() {
    }

    /** The page is the one the user sees now. */
    public void onSelected() {
    }

    /** The page leaves the pager. */
    public void onRelease() {
    }
}
