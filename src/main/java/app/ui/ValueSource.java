package app.ui;

public interface ValueSource<T> {
    void subscribe(@Nullable2 Observer3<? super T> observer3);
}
