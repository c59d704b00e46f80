package support;

/** Takes back an object that is no longer used, so that it can be handed out again. */
public interface ItemRecycler<V> {
    void recycle(V item);
}
