package app.common.lib.util.fix.tools;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/** Status-bar styling, and action bars kept clear of the status bar when the window draws behind it. */
public final class ActionBarHelper {

    private ActionBarHelper() {
    }

    /** Light status bar: dark icons, for a light screen behind them. */
    public static void setStatusBarLight(Window window, boolean light) {
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        setStatusBarLight(activity.getWindow(), light);
    }

    /** Pads the top of {@code bar} by the status-bar inset it is given (none when {@code fit} is false). */
    public static void setupActionBarLayout(View bar, boolean fit) {
        int top = bar.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(bar, (v, insets) -> {
            Insets status = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(v.getPaddingLeft(), fit ? top + status.top : top, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
        ViewCompat.requestApplyInsets(bar);
    }

    public static void setupActionBar(View bar) {
        setupActionBarLayout(bar, true);
    }

    /** The same as {@link #setupActionBarLayout}: whether the status-bar spacing shows. */
    public static void setVisible(View bar, boolean fit) {
        setupActionBarLayout(bar, fit);
    }
}
