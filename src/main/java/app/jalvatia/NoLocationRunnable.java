/*
 * Lets LoadCallback's no-location handling run as a Runnable, passing along the callback it was
 * made with.
 */
package app.jalvatia;

public final class NoLocationRunnable implements Runnable {
    public final LoadCallback callback;

    public NoLocationRunnable(LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadCallback.noLocationFrom(callback);
    }
}
