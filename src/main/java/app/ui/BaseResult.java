package app.ui;

/** A server result carrying data of type T (JsonHolder). */
public class BaseResult<T> {
}
