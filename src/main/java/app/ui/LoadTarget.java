package app.ui;

/** The target an image loads into (ImageLoadListener). */
public interface LoadTarget<R> {
}
