/*
 * Static helpers that fetch each resource by id through the context AppContextHolder returns at
 * call time; BitmapCache adds per-id memoisation of decoded bitmaps, optionally passed through a
 * filter once before storing.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import app.core.base.common.fix.util.AppContextHolder;

// The app's colours, dimensions, bitmaps and drawables, read through the application context.
public final class ResourceUtils {
    private ResourceUtils() {
    }

    private static Context context() {
        return AppContextHolder.getContext();
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(context(), id);
    }

    /**
     * getDimension gives the exact float pixel size; getDimensionPixelSize below rounds it to a
     * whole pixel count for layout sizes.
     */
    public static float getDimension(int id) {
        return context().getResources().getDimension(id);
    }

    public static int getDimensionPixelSize(int id) {
        return context().getResources().getDimensionPixelSize(id);
    }

    public static Bitmap getBitmap(int id) {
        return BitmapFactory.decodeResource(context().getResources(), id);
    }

    // With its bounds set, ready for TextView.setCompoundDrawables.
    public static Drawable getDrawable(int id) {
        Drawable drawable = getUnboundedDrawable(id);
        // Bounds are set only for a non-null drawable; null is returned as is.
        if (drawable != null) {
            DrawableBoundsAction.INSTANCE.invoke(drawable);
        }
        return drawable;
    }

    public static Drawable getUnboundedDrawable(int id) {
        return ContextCompat.getDrawable(context(), id);
    }

    /**
     * Each call gives a separate, empty cache; bitmaps are not shared between caches.
     */
    public static BitmapCache newBitmapCache() {
        return new BitmapCache();
    }

    // Resource bitmaps passed once through a filter, kept by id.
    public static final class BitmapCache {
        public interface BitmapFilter {
            Bitmap apply(Bitmap origin);
        }

        private final SparseArray<Bitmap> bitmaps = new SparseArray<>();
        private BitmapFilter filter;

        public BitmapCache setFilter(BitmapFilter filter) {
            this.filter = filter;
            return this;
        }

        public Bitmap getBitmap(int id) {
            Bitmap bitmap = bitmaps.get(id);
            // On a miss the bitmap is decoded and filtered once; later calls for that id return
            // the same object, and a filter set afterwards does not touch it.
            if (bitmap == null) {
                bitmap = ResourceUtils.getBitmap(id);
                if (filter != null) {
                    bitmap = filter.apply(bitmap);
                }
                bitmaps.put(id, bitmap);
            }
            return bitmap;
        }
    }
}
