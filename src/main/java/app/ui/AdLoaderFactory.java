/*
 * Creates an AdLoader for a Context and wires in the callback that receives its results.
 */
package app.ui;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdLoaderFactory {
  @NonNull
  AdLoader create(@NonNull Context paramContext, @NonNull AdLoaderCallback callback);
}
