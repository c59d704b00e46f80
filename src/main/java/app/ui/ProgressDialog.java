package app.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.florent37.viewanimator.ViewAnimator;

import app.base.res.AppResources;

public class ProgressDialog extends BaseDialog {

    @Override
    public int getLayoutResId() {
        return AppResources.layout.dialog_progress;
    }

    @Override
    public void onAttached() {

    }

    public ProgressDialog(Activity activity, String text) {
        super(activity);
        ImageView  progressView = rootView.findViewById(AppResources.id.progress_view);
        TextView  progressText = rootView.findViewById(AppResources.id.progress_text);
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
