package shared;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/** The status bar of app.views.BaseActivity: transparent over the content, with dark or light icons. */
public final class ActivityStyleHelper {
    private ActivityStyleHelper() {
    }

    /** darkIcons: dark status-bar icons, for a light screen. */
    public static void setStyle(Activity activity, boolean darkIcons) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void applyStyle(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
