package app.animation;

// A one-argument callback (AnimationEndHandler).
public interface Callback<T> {
    void call(T value);
}
