/*
 * Wraps a plain Dialog whose only content is a platform ProgressBar. Its three methods forward
 * straight to show, dismiss and isShowing.
 */
package app.weather.module.popup.tips.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

// A small dialog with a progress spinner, shown while a request runs.
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Dialog requires the window feature to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBar spinner = new ProgressBar(context);
        // 16dp converted to pixels, for example 32 px at density 2.0.
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        spinner.setPadding(padding, padding, padding, padding);
        setContentView(spinner);
    }

    public void showLoading() {
        show();
    }

    public void dismissLoading() {
        dismiss();
    }

    public boolean isLoadingShowing() {
        return isShowing();
    }
}
