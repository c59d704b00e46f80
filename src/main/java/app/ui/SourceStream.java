package app.ui;

/** A source of items (DataSourceProvider's answer). */
public interface SourceStream<T> {
}
