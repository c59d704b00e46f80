package app.base.res;

import com.candroidire.projects.ctsknow.R;

// The app's R under the name app.ui.ProgressDialog uses.
public final class AppResources {

    public static final class layout {
        public static final int dialog_progress = R.layout.dialog_progress;
    }

    public static final class id {
        public static final int progress_view = R.id.progress_view;
        public static final int progress_text = R.id.progress_text;
    }
}
