package app.ui;

import androidx.annotation.Nullable;

/**
 * A supplier of string values that may return null.
 */
public interface StringSupplier {
    /**
     * Returns a string value, or null if unavailable.
     */
    @Nullable String get();
}
