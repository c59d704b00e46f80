package app.ui;

/** A queue of items (FusionRequester's base). */
public interface ItemQueue<T> {
}
