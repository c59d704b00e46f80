package app.ui;

/** A fragment that ImmersionDelegate drives: lazy set-up, visibility and its status bar. */
public interface ImmersionOwner {
    void onLazyBeforeView();

    void onLazyAfterView();

    void onVisible();

    void onInvisible();

    void initImmersionBar();

    boolean immersionBarEnabled();
}
