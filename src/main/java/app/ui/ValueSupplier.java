/*
 * Yields a fresh value of type T each time call runs.
 */
package app.ui;

@FunctionalInterface
public interface ValueSupplier<T> {
    T call();
}
