/*
 * Functional interface for a boolean-returning lambda that may throw any Throwable.
 */
package app.ui;

@FunctionalInterface
public interface ThrowingBooleanSupplier {

    public boolean getAsBoolean() throws Throwable;

}
