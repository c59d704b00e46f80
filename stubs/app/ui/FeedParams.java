// Stand-in for the Douyin content (DP) SDK's feed request settings (the app names it in app.ui): scene, category
// and a flag.
package app.ui;

public class FeedParams {
    private String scene;
    private String category;
    private boolean flag;

    public static FeedParams create() {
        return new FeedParams();
    }

    public static FeedParams copyOf(FeedParams params) {
        FeedParams copy = new FeedParams();
        if (params != null) {
            copy.scene = params.scene;
            copy.category = params.category;
            copy.flag = params.flag;
        }
        return copy;
    }

    public FeedParams withScene(String scene) {
        this.scene = scene;
        return this;
    }

    public FeedParams withCategory(String category) {
        this.category = category;
        return this;
    }

    public FeedParams withFlag(boolean flag) {
        this.flag = flag;
        return this;
    }
}
