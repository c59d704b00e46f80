package app.ui;

/**
 * Lifecycle interface to support pause and resume
 */
public interface Pausable {
    /**
     * Pause
     */
    void pause();

    /**
     * Resume
     */
    void resume();
}
