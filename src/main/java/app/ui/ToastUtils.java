/*
 * Static helpers that show or cancel toasts through the Dp SDK's toast builder. Non-forced toasts
 * are first offered to the IDPToastController held in an SDK field, and if it returns true the
 * built-in toast is skipped; showToastForced bypasses that controller. Throwables from the SDK
 * calls are caught and ignored.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.bytedance.sdk.dp.IDPToastController;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.bo.OooO0o;
import com.bytedance.sdk.dp.proguard.k.OooO00o;

public class ToastUtils {

    private static int defaultGravity = -1;

    public static void cancelToast(Context context) {
        try {
            // Cancelling works only for an Activity context; any other context is ignored.
            if (context instanceof Activity) {
                OooO0o.OooO0O0((Activity) context);
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    public static void showToastForced(Context context, String message) {
        ToastUtils.showToast(context, null, Gravity.CENTER, 0, 0, message, true);
    }

    public static void showToast(Context context, View anchorView, int gravity, int vertical,
                                 int horizontal, String message, boolean forced) {
        if (!forced) {
            IDPToastController controller = OooO00o.OooOO0o;
            if (controller != null && controller.onToast(context, message)) {
                // 外部控制器已处理时不再展示
                return;
            }
        }
        try {
            // The message is bound to the ttdp_toast_tip view, and gravity, vertical and
            // horizontal are passed on in that order before the toast is shown.
            OooO0o.OooO00o(context).b(anchorView).a(R.id.ttdp_toast_tip,
                    message).b(3500)
                    .OooO00o(gravity, vertical,
                            horizontal).c();
        } catch (Throwable e) {
            // ignore
        }
    }


    public static void showToastOnView(Context context, View anchorView, String message) {
        showToast(context, anchorView, Gravity.CENTER, 0, 0, message, false);
    }

    /**
     * 展示一个默认的 toast
     */
    public static void showShortToast(Context context, String message) {
        // showShortToast and showToastOnView both use centre gravity, zero offsets and the
        // controller check; they differ only in the anchor view.
        showToast(context, null, Gravity.CENTER, 0, 0, message, false);
    }

}
