/*
 * LRU bitmap cache sized in bytes: 512 << 10 is 524288, so one 256x256 ARGB_8888 bitmap of 262144
 * bytes fills half of it.
 */
package app.ui;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache<T> extends LruCache<T, Bitmap> {

    public BitmapLruCache() {
        super(512 << 10);
    }

    @Override
    public int sizeOf(T key, Bitmap value) {
        return value.getByteCount();
    }

}
