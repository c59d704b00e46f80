/*
 * Single-value callback whose accept may throw checked exceptions to the caller.
 */
package app.ui;

public interface ThrowingConsumer<T> {
  void accept(T value) throws Exception;
}
