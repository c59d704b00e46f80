package shared;

// Takes a value (app.binding.Optional.ifPresent).
public interface Receiver<T> {
    void accept(T value);
}
