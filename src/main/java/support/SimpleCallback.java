/*
 * A callback with no arguments and no result.
 */
package support;

public interface SimpleCallback {
    void call();
}
