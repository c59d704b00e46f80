package app.main.modules.web.view.component.webview

import android.app.Activity
import android.view.WindowManager

/** Window set-up for a screen that shows a web page. */
object WebUtils {
    /** Web pages draw (video, animations) with hardware acceleration. */
    fun init(activity: Activity) {
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
    }
}
