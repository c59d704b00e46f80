package app.binding;

import com.candroidire.projects.ctsknow.R;

// The app's R under the name CleanTabView uses.
public final class AppResources {

    public static final class layout {
        public static final int view_clean_tab = R.layout.view_clean_tab;
    }

    public static final class id {
        public static final int view_Animation1 = R.id.view_Animation1;
        public static final int view_Animation2 = R.id.view_Animation2;
        public static final int view_Animation3 = R.id.view_Animation3;
        public static final int view_CleanSize = R.id.view_CleanSize;
        public static final int view_CleanInfo = R.id.view_CleanInfo;
    }
}
