package app.ui;

import io.reactivex.annotations.Nullable;

/**
 * Transforms a CompletableBase into a CompletableSource.
 */
public interface Mapper {

    @Nullable
    CompletableSource apply(@Nullable CompletableBase other);
}
