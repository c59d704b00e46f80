package shared;

// Supplies a value (app.binding.Optional.orElseGet/orElseThrow).
public interface Producer<T> {
    T get();
}
