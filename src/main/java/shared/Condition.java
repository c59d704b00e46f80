package shared;

// A test on a value (app.binding.Optional.filter).
public interface Condition<T> {
    boolean test(T value);
}
