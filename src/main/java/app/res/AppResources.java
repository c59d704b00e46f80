package app.res;

import com.candroidire.projects.ctsknow.R;

// The app's R under the name the app.drag dialogs use.
public final class AppResources {

    public static final class layout {
        public static final int dialog_action_sheet = R.layout.dialog_action_sheet;
        public static final int dialog_confirm = R.layout.dialog_confirm;
    }

    public static final class id {
        public static final int view_Title = R.id.view_Title;
        public static final int view_Content = R.id.view_Content;
        public static final int view_Ok = R.id.view_Ok;
        public static final int view_Cancel = R.id.view_Cancel;
    }
}
