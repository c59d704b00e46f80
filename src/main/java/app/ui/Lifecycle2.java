package app.ui;

/**
 * Lifecycle interface to support pause and resume
 */
public interface Lifecycle2 {
    /**
     * Pause
     */
    void pause();

    /**
     * Resume
     */
    void resume();
}
