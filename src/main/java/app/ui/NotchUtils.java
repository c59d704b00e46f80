/*
 * Works out how far content must stay below the top of the screen and whether the screen has a
 * notch. On API 28 and later, with an attached window, it reads the DisplayCutout from the root
 * window insets. Otherwise it falls back to vendor probes made through reflection, system features
 * and system properties, each of which yields false or zero when unavailable or failing.
 * getTopInset starts from ImmersionBar's status bar height and replaces it with cutout or probe
 * results, while hasNotch and hasNotchView OR all the probes with the cutout check.
 */
package app.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotchUtils {
    private static final String FT_FEATURE_CLASS = "android.util.FtFeature";
    /**
     * 判断是否包含凹口屏幕的oppo手机
     */
    private static final String OPPO_NOTCH_FEATURE = "com.oppo.feature.screen.heteromorphism";
    /**
     * 判断是否包含凹口屏幕的华为手机
     */
    private static final String HUAWEI_NOTCH_UTIL_CLASS = "com.huawei.android.util.HwNotchSizeUtil";
    /**
     * 判断是否包含凹口屏幕的小米手机
     */
    private static final String MIUI_NOTCH_PROPERTY = "ro.miui.notch";
    /**
     * 系统属性类
     */
    private static final String SYSTEM_PROPERTIES_CLASS = "android.os.SystemProperties";


    /**
     * Loads the vendor class through the context's class loader and calls its static no-argument
     * method; any exception, including a missing class, yields false.
     */
    private static boolean hasHuaweiNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass(HUAWEI_NOTCH_UTIL_CLASS);
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (Boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception ignore) {
        }
        return ret;
    }


    /**
     * Rounds toward zero; for example, 32 dp at density 2.75 gives 88 px.
     */
    private static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns null below API 28, for a null activity or window, and when the decor view has no
     * root insets yet, as happens before it is attached.
     */
    @TargetApi(28)
    private static DisplayCutout getDisplayCutout(Activity act) {
        DisplayCutout cutout = null;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (act != null) {
                Window wd = act.getWindow();
                if (wd != null) {
                    View decorView = wd.getDecorView();
                    WindowInsets insets = decorView.getRootWindowInsets();
                    if (insets != null) {
                        cutout = insets.getDisplayCutout();
                    }
                }
            }
        }
        return cutout;
    }

    @TargetApi(28)
    private static DisplayCutout getDisplayCutoutView(View view) {
        DisplayCutout cutout = null;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (view != null) {
                WindowInsets insets = view.getRootWindowInsets();
                if (insets != null) {
                    cutout = insets.getDisplayCutout();
                }
            }
        }
        return cutout;
    }

    /**
     * Returns {0, 0} when the probe fails; getTopInset uses index 1 as the notch height.
     */
    private static int[] getHuaweiNotchSize(Context context) {
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass(HUAWEI_NOTCH_UTIL_CLASS);
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (Exception ignore) {
        }
        return ret;
    }

    /**
     * Looks up a framework dimen by name and returns 0 when no such resource exists.
     */
    private static int getNotchHeightDimen(Context context) {
        int notchHeightIdentifier = context.getResources().getIdentifier("notch_height", "dimen", "android");
        if (notchHeightIdentifier > 0) {
            return context.getResources().getDimensionPixelSize(notchHeightIdentifier);
        } else {
            return 0;
        }
    }

    /**
     * Starts from ImmersionBar.getStatusBarHeight(act). With a cutout, portrait uses the safe top inset and
     * landscape uses whichever side inset is non-zero. Without a cutout, including on API 28+
     * before attach, vendor probes run in order and later hits override earlier ones.
     */
    public static int getTopInset(Activity act) {
        int topInset = ImmersionBar.getStatusBarHeight(act);
        DisplayCutout dc = getDisplayCutout(act);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && dc != null) {
            boolean isPortrait = act.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            if (isPortrait) {
                topInset = dc.getSafeInsetTop();
            } else {
                // 横屏时取左右两侧中非零的安全边距
                if (dc.getSafeInsetLeft() == 0) {
                    topInset = dc.getSafeInsetRight();
                } else {
                    topInset = dc.getSafeInsetLeft();
                }
            }
        } else {
            // Each probe overrides the previous value: a hit from the second probe replaces the
            // first one's height, and with no hits notchHeight stays at the status bar height.
            int notchHeight = hasMiuiNotch(act) ? getNotchHeightDimen(act) : topInset;
            notchHeight = hasHuaweiNotch(act) ? getHuaweiNotchSize(act)[1] : notchHeight;
            if (hasFtNotch(act)) {
                // Example: with a 63 px status bar and density 3, 32 dp gives 96 px, which is
                // kept; at density 1.5 it gives 48 px, which is raised to 63.
                notchHeight = dpToPx(act, 32);
                if (notchHeight < topInset) {
                    notchHeight = topInset;
                }
            }
            // OPPO 凹口屏至少留出 80px，其余机型使用上面得到的凹口高度
            if (hasOppoNotch(act)) {
                // Example: a 63 px status bar becomes 80, while 100 stays 100; notchHeight is not
                // used in this branch.
                if (80 >= topInset) {
                    topInset = 80;
                }
            } else {
                topInset = notchHeight;
            }
        }
        return topInset;
    }

    /**
     * True only when a DisplayCutout object comes back, so always false below API 28 or before the
     * window is attached.
     */
    @TargetApi(28)
    private static boolean hasDisplayCutout(Activity act) {
        boolean has = false;
        DisplayCutout cutout = getDisplayCutout(act);
        if (cutout != null) {
            has = true;
        }
        return has;
    }

    @TargetApi(28)
    private static boolean hasDisplayCutoutView(View view) {
        boolean has = false;
        DisplayCutout cutout = getDisplayCutoutView(view);
        if (cutout != null) {
            has = true;
        }
        return has;
    }

    /**
     * 判断 OPPO 手机是否为凹口屏
     *
     * @param context
     * @return
     */
    private static boolean hasOppoNotch(Context context) {
        boolean ret = false;
        try {
            // Asks PackageManager for a named system feature; any exception counts as the feature
            // being absent.
            ret = context.getPackageManager().hasSystemFeature(OPPO_NOTCH_FEATURE);
        } catch (Exception ignore) {
        }
        return ret;
    }

    /**
     * 通过 FtFeature 判断是否为凹口屏
     *
     * @param context
     * @return
     */
    private static boolean hasFtNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class FtFeature = cl.loadClass(FT_FEATURE_CLASS);
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            // The constant is passed as-is to the static method, and any failure, including a null
            // result on unboxing, gives false.
            ret = (Boolean) get.invoke(FtFeature, 0x00000020);
        } catch (Exception ignore) {
        }
        return ret;
    }

    /**
     * Calls SystemProperties.getInt(key, def) by reflection; the four reflective exceptions caught
     * here give 0 rather than def, which equals def for the one caller, hasMiuiNotch.
     */
    private static int getInt(Context context, String key, int def) {
        int ret = 0;
        try {
            ClassLoader cl = context.getClassLoader();
            Class SystemProperties = cl.loadClass(SYSTEM_PROPERTIES_CLASS);
            //参数类型
            Class[] typeArgs = new Class[2];
            typeArgs[0] = String.class;
            typeArgs[1] = int.class;
            Method get = SystemProperties.getMethod("getInt", typeArgs);
            //参数
            Object[] valueArgs = new Object[2];
            valueArgs[0] = key;
            valueArgs[1] = def;
            ret = (Integer) get.invoke(SystemProperties, valueArgs);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassNotFoundException ignore) {
            ret = 0;
        }
        return ret;
    }

    private static boolean hasMiuiNotch(Context context) {
        int ret = 0;
        // The property is read only when Build.MANUFACTURER matches this exact string, and only
        // the value 1 counts as a notch.
        if ("Xiaomi".equals(Build.MANUFACTURER)) {
            ret = getInt(context, MIUI_NOTCH_PROPERTY, 0);
        }
        return (ret == 1);
    }

    /**
     * A null view gives false; the probes run in order and stop at the first hit, with the cutout
     * check last.
     */
    public static boolean hasNotchView(View view) {
        return view != null && (hasMiuiNotch(view.getContext()) || hasHuaweiNotch(view.getContext()) || hasOppoNotch(view.getContext()) || hasFtNotch(view.getContext()) || hasDisplayCutoutView(view));
    }

    /**
     * Activity form of hasNotchView with the same order; a null activity gives false.
     */
    public static boolean hasNotch(Activity activity) {
        return activity != null && (hasMiuiNotch(activity) || hasHuaweiNotch(activity) || hasOppoNotch(activity) || hasFtNotch(activity) || hasDisplayCutout(activity));
    }
}
