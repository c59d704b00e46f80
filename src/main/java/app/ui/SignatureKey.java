/*
 * Glide cache key built from a signature string, a timestamp and a version. equals and hashCode
 * compare all three for in-memory lookups, and updateDiskCacheKey feeds the same three into the
 * digest for disk entries.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class SignatureKey implements Key {
    @NonNull
    private final String signature;
    private final long timestamp;
    private final int version;

    public SignatureKey(
        @Nullable String signature,
        long timestamp,
        int version) {
        // A null signature becomes an empty string, so equals, hashCode and getBytes below never
        // see null.
        this.signature = signature == null ? "" : signature;
        this.timestamp = timestamp;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SignatureKey other = (SignatureKey) o;
        if (this.timestamp != other.timestamp) return false;
        if (this.version != other.version) return false;
        return this.signature.equals(other.signature);
    }

    @Override
    public int hashCode() {
        int result = this.signature.hashCode();
        // Folds the 64-bit timestamp into an int by XORing its high and low halves, as
        // Long.hashCode does.
        result = 31 * result + (int) (this.timestamp ^ (this.timestamp >>> 32));
        result = 31 * result + this.version;
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        // The buffer is 12 bytes: 8 for the long timestamp, then 4 for the int version. Changing
        // this order or adding fields alters every disk key, so entries cached earlier stop
        // matching.
        messageDigest.update(
            ByteBuffer.allocate(12)
                .putLong(this.timestamp)
                .putInt(this.version)
                .array()
        );
        messageDigest.update(this.signature.getBytes(Key.CHARSET));
    }
}
