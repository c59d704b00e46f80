package app.ui;

import android.content.Context;
import android.view.View;

/** Builds a view in code, as a layout would inflate it. */
public interface ViewFactory {
    View createView(Context context);
}
