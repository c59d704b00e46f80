package app.ui.flipper;

import android.view.View;

/** What a {@link FlipperLayout} flips through: the views by position, and its timing. */
public interface FlipperAdapter {
    int getFlipInterval();

    int getAnimDuration();

    int getCount();

    /** The view for {@code position}, reusing {@code convertView} when given. */
    View getView(View convertView, int position);

    /** Whether a single view still flips (onto itself). */
    boolean canFlipSingle();
}
