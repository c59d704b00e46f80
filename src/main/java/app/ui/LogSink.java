package app.ui;

/** Where a LogPrinter writes (NoOpLogger). */
public interface LogSink {
}
