package app.ui;

/** The result that ResultCallback2 receives. */
public class Result<T> {
}
