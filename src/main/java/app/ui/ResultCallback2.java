/*
 * Receives a non-null Result<T> through its single method, onResult.
 */
package app.ui;

import androidx.annotation.NonNull;

public interface ResultCallback2<T> {
    void onResult(@NonNull Result<T> result);
}
