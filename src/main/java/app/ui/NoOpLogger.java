/*
 * LogPrinter that discards everything: each output method has an empty body, and each
 * configuration method returns this. It fits wherever a LogPrinter is required but no output is
 * wanted. Chained calls such as tag(x).showThread().info(msg) still compile and run without
 * printing anything.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NoOpLogger implements LogPrinter {

    @NonNull
    private String defaultTag() {
        return "";
    }

    @Override
    public void debug(@NonNull Object message, Object... args) {

    }

    @Override
    public void error(@NonNull Object message, Object... args) {

    }

    @Override
    public void info(@NonNull Object message, Object... args) {

    }

    @Override
    public LogPrinter showThread() {
        return this;
    }

    @Override
    public LogPrinter hideThread() {
        return this;
    }

    @Override
    public LogPrinter showBorder() {
        return this;
    }

    @Override
    public LogPrinter hideBorder() {
        return this;
    }

    @Override
    public LogPrinter showStackTrace() {
        return this;
    }

    @Override
    public void log(int level, @Nullable Throwable throwable, @NonNull Object message, Object... args) {

    }

    @Override
    public void verbose(@NonNull Object message, Object... args) {

    }

    @Override
    public void exception(@Nullable Throwable throwable, @NonNull Object message, Object... args) {

    }

    @Override
    public void warn(@NonNull Object message, Object... args) {

    }

    @Override
    public LogPrinter tag(@Nullable String tag) {
        return this;
    }

    @Override
    public LogPrinter hideStackTrace() {
        return this;
    }

    @Override
    public void wtf(@NonNull Object message, Object... args) {
    }

    @Override
    public void addSink(LogSink sink) {
    }
}
