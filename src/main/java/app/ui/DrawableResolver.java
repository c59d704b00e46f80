package app.ui;

import app.exit.lifecycle.res.R;

/**
 * Resolves a drawable resource id.
 */
public class DrawableResolver {

    /**
     * Returns the drawable resource id.
     */
    public static int getDrawableId() {
        return R.drawable.ic_default;
    }
}
