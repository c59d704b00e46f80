/*
 * Re-exports a few ids and one drawable of the app's R class under nested id and drawable classes,
 * so code written against that shape resolves to the app's own resources.
 */
package app.ui.res;

/** The app's resources under the name DislikeViewFactory uses. */
public final class AdResources {
    private AdResources() {
    }

    public static final class id {
        public static final int x2c_rootview_width = com.candroidire.projects.ctsknow.R.id.x2c_rootview_width;
        public static final int x2c_rootview_height = com.candroidire.projects.ctsknow.R.id.x2c_rootview_height;
        public static final int layout_element = com.candroidire.projects.ctsknow.R.id.layout_element;
        public static final int i_iv_dislike = com.candroidire.projects.ctsknow.R.id.i_iv_dislike;
    }

    /**
     * Each value equals the app's R constant, so lookups through either name find the same
     * resource.
     */
    public static final class drawable {
        public static final int ic_dislike = com.candroidire.projects.ctsknow.R.drawable.ic_dislike;
    }
}
