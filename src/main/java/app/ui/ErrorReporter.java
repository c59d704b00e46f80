package app.ui;

import io.reactivex.exceptions.Exceptions;

/** Rethrows the errors that must not be caught (the RxJava copies' Exceptions.throwIfFatal). */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }

    public static void report(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
