/*
 * Logger contract with one method per level, each taking a message and format arguments. The show
 * and hide methods and tag return a LogPrinter so settings can be chained, and addSink attaches a
 * LogSink.
 */
package app.ui;

/** A logger (NoOpLogger). */
public interface LogPrinter {
    void debug(Object message, Object... args);

    void error(Object message, Object... args);

    void info(Object message, Object... args);

    void verbose(Object message, Object... args);

    void warn(Object message, Object... args);

    void wtf(Object message, Object... args);

    void log(int level, Throwable throwable, Object message, Object... args);

    void exception(Throwable throwable, Object message, Object... args);

    LogPrinter showThread();

    LogPrinter hideThread();

    LogPrinter showBorder();

    LogPrinter hideBorder();

    LogPrinter showStackTrace();

    LogPrinter hideStackTrace();

    LogPrinter tag(String tag);

    void addSink(LogSink sink);
}
