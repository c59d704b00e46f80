/*
 * Generic callback: onResult carries a status, a message and possibly null data, while onData
 * delivers data alone.
 */
package app.ui;

import androidx.annotation.Nullable;

public interface ResultCallback<T>
{
    void onResult(int status, String message, @Nullable T data);

    void onData(T data);
}
