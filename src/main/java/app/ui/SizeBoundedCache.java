package app.ui;

import com.bumptech.glide.util.LruCache;

/** The size-bounded cache under ImageMemoryCache: Glide's LruCache. */
public class SizeBoundedCache<K, V> extends LruCache<K, V> {
    public SizeBoundedCache(long size) {
        super(size);
    }
}
