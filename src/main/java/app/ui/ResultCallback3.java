package app.ui;

/** The answer of a server call: a code (0 when it went through), a message and the data. */
public interface ResultCallback3<T> {
    void onCallback(int code, String message, T data);
}
