/*
 * Static helpers for screen size and view visibility. The screen methods read the default
 * display's real metrics and return zero when no WindowManager is available. The view methods
 * measure how much of a view lies inside its local visible rectangle.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class ScreenUtils
{
    public static int getScreenWidth(Context context)
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        if (windowManager != null)
        {
            // getRealMetrics reports the full display, including areas such as the navigation bar,
            // not just the app's usable window.
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            return displayMetrics.widthPixels;
        }

        return 0;
    }

    public static int getScreenHeight(Context context)
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        if (windowManager != null)
        {
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            return displayMetrics.heightPixels;
        }

        return 0;
    }

    public static int getVisibleHeight(View view)
    {
        Rect rect = new Rect();
        // The boolean result of getLocalVisibleRect is ignored here; only the height of the filled
        // rectangle is returned.
        view.getLocalVisibleRect(rect);

        return rect.height();
    }

    public static int[] getScreenSize(Context context)
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        if (windowManager != null)
        {
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
        }

        // Callers get a two-element array even on failure, so index access is always in range.
        return new int[]{0, 0};
    }

    /**
     * Both comparisons are strict: with equal values, isLessThan and isGreaterThan both return
     * false.
     */
    public static boolean isLessThan(int width, int limit)
    {
        return width < limit;
    }

    public static boolean isGreaterThan(int width, int limit)
    {
        return width > limit;
    }

    public static boolean isLocallyVisible(View view)
    {
        // Returns getLocalVisibleRect's own result, which is false when no part of the view is
        // visible.
        return view.getLocalVisibleRect(new Rect());
    }

    public static int getVisibleRatio(View view)
    {
        Rect localVisibleRect = new Rect();
        view.getLocalVisibleRect(localVisibleRect);

        // A view that has not been laid out has no height to measure against.
        if (view.getHeight() == 0)
        {
            return 0;
        }

        // Integer percentage, truncated: a 400 px view with 150 px visible gives 15000 / 400 = 37.
        return (localVisibleRect.height() * 100) / view.getHeight();
    }
}
