package app.common.lib.util.fix.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The home screen's side push-ad container: laid out but hidden until {@link #setShow} slides it in
 * from the right edge, and slid back out again when it is hidden.
 */
public class Task extends FrameLayout {

    public Task(Context context) {
        this(context, null);
    }

    public Task(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(INVISIBLE);
    }

    public void setShow(boolean show) {
        animate().cancel();
        if (show) {
            setTranslationX(getWidth());
            setVisibility(VISIBLE);
            animate().translationX(0f).setDuration(300L);
        } else {
            animate().translationX(getWidth()).setDuration(300L).withEndAction(() -> setVisibility(INVISIBLE));
        }
    }
}
