/*
 * Supplies a card's background drawable, title text and icon drawable.
 */
package app.ui;

import androidx.annotation.DrawableRes;

public interface IconSpec {
    @DrawableRes
    int getBackgroundResId();

    String getTitle();

    @DrawableRes
    int getIconResId();
}
