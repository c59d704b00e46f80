/*
 * Callbacks for a rendering Surface's lifecycle: it becomes available, changes size, updates a
 * frame, and is destroyed, with destruction returning a boolean.
 */
package app.ui;

import android.view.Surface;

public interface SurfaceTextureListener
{
    void onSurfaceAvailable(Surface surface);

    boolean onSurfaceDestroyed(Surface surface);

    void onSurfaceSizeChanged(Surface surface, int width, int height);

    void onSurfaceUpdated(Surface surface);
}
