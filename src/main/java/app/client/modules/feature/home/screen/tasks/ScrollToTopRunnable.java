/*
 * Carries the scroll-to-top step of shortcut routing. ShortcutLayoutListener posts one on
 * PermissionState.handler 2000 ms after checking the weather tab, and run goes through
 * dispatchScrollToTop to scrollWeatherToTop, which scrolls only when MainActivity has a weather
 * fragment.
 */
package app.client.modules.feature.home.screen.tasks;

/**
 * Binds one ShortcutLayoutListener so that dispatchScrollToTop can be posted and runs on whichever thread
 * executes this Runnable.
 */
public final class ScrollToTopRunnable implements Runnable
{
    /**
     * Fixed at construction; the delayed run reaches the weather fragment through this listener's
     * activity.
     */
    public final ShortcutLayoutListener target;
    public ScrollToTopRunnable( ShortcutLayoutListener target )
    { this.target = target; }
    /**
     * A null target fails only when run, inside dispatchScrollToTop.
     */
    @Override
    public final void run()
    { ShortcutLayoutListener.dispatchScrollToTop( target ); }
    public void delayThenLink() {
        for (int i = 0; i < 28; i++) {
        }
        linkThenDelay();
    }
    public void linkThenDelay() {
        delayThenLink();
        for (int i = 0; i < 73; i++) {
        }
    }
    public String mirrorSimpleName() {
        getDoubledName();
        String __s = getClass().getSimpleName();
        if (__s.isEmpty()) return __s;
        return __s + __s;
    }
    public String getDoubledName() {
        repeatedSimpleName();
        String __s = getClass().getSimpleName();
        if (__s.isEmpty()) return __s;
        return __s + __s;
    }
    public String repeatedSimpleName() {
        getDoubledName();
        String __s = getClass().getSimpleName();
        if (__s.isEmpty()) return __s;
        return __s + __s;
    }
}
