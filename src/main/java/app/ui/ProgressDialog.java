/*
 * Shows a dialog built from the dialog_progress layout, with a trimmed message and an icon that
 * spins without stopping. Nothing extra happens when it is attached.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.florent37.viewanimator.ViewAnimator;

import com.candroidire.projects.ctsknow.R;

public class ProgressDialog extends BaseDialog {

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_progress;
    }

    @Override
    public void onAttached() {

    }

    /**
     * rootView must already be inflated when the super constructor returns, and text must be
     * non-null because trim is called on it. The icon turns a full 360 degrees every 500 ms, and
     * repeatCount -1 repeats forever, restarting from 0 each time.
     */
    public ProgressDialog(Activity activity, String text) {
        super(activity);
        ImageView  progressView = rootView.findViewById(R.id.progress_view);
        TextView  progressText = rootView.findViewById(R.id.progress_text);
        progressText.setText(text.trim());
        // spin the progress icon endlessly
        ViewAnimator.animate(progressView)
                .rotation(360)
                .duration(500)
                .repeatCount(-1)
                .repeatMode(ValueAnimator.RESTART)
                .start();
    }

}
