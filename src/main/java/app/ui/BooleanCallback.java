/*
 * Single-method callback taking one value of type T, so a lambda fits.
 */
package app.ui;

public interface BooleanCallback<T> {
    void call(T value);
}
