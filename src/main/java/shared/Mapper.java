package shared;

// Maps a value to another (app.binding.Optional.map/flatMap).
public interface Mapper<T, R> {
    R apply(T value);
}
