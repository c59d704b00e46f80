/*
 * Abstract FloatProperty with a null name whose getter always reports 0, leaving setValue to
 * subclasses.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.util.FloatProperty;

import androidx.annotation.NonNull;

// 对 FloatProperty 的封装
@SuppressLint("NewApi, Override")
public abstract class ZeroFloatProperty<T> extends FloatProperty<T> {
    public ZeroFloatProperty() {
        super(null);
    }

    @NonNull
    @Override
    public Float get(@NonNull T object) {
        return 0F;
    }
}
