package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A card that pops up with the weather: whether it shows now, its view, what a tap opens, and marking it shown. */
public abstract class BaseCard {
    public abstract boolean shouldShow();

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public abstract void openDetail(Activity activity);

    public abstract void saveShownTime();
}
