package app.ui;

public interface ThrowingConsumer<T> {
  void accept(T paramT) throws Exception;
}
