package app.ui;

/**
 * Transforms a CompletableBase into a CompletableSource.
 */
public interface Mapper {

    @Nullable2
    CompletableSource apply(@Nullable2 CompletableBase other);
}
