package app.ui;

import android.view.View;

/**
 * A container wrapping an ad view.
 */
public interface AdContainer {

    /**
     * Set an event listener on the underlying ad view
     *
     * @param listener the event listener
     */
    void setAdListener(AdViewListener listener);

    /**
     * Returns the actual underlying view for adding to the view hierarchy
     *
     * @return the underlying ad view
     */
    View getView();

    /**
     * Set view width and height
     *
     * @param width  width
     * @param height height
     */
    void setSize(int width, int height);

    /**
     * Destroy the underlying ad view
     */
    void destroy();
}
