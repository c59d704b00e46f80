package app.weather.module.timer;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A one-shot wait bound to an activity: {@link #waitFor} starts a wait, and when it is over onFire
 * runs once on the main thread while the activity is resumed (if it is not resumed then, at its next
 * resume). {@link #waitFor} leaves a wait that is already running as it is and answers false; it
 * answers true when it started a new one. {@link #isFinished()} is true when no wait is running
 * (none started, it fired, or it was reset); it turns true just before onFire runs.
 * {@link #reset} drops a running wait. The activity's end drops it too.
 */
public class StartupTimer implements LifecycleEventObserver {
    private final Lifecycle lifecycle;
    private final Runnable onFire;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deadline = this::onDeadline;
    private volatile boolean waiting;
    private boolean due;

    /** key names the timer for the caller; nothing is stored under it. */
    public StartupTimer(LifecycleOwner owner, String key, Runnable onFire) {
        this.lifecycle = owner.getLifecycle();
        this.onFire = onFire;
        lifecycle.addObserver(this);
    }

    public boolean waitFor(long ms) {
        if (waiting || lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return false;
        }
        waiting = true;
        due = false;
        handler.postDelayed(deadline, ms);
        return true;
    }

    /** Drops the running wait; token is a Handler-style token, and every caller passes null. */
    public void reset(Object token) {
        handler.removeCallbacks(deadline);
        waiting = false;
        due = false;
    }

    public boolean isFinished() {
        return !waiting;
    }

    private void onDeadline() {
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            fire();
        } else {
            due = true;
        }
    }

    private void fire() {
        waiting = false;
        due = false;
        onFire.run();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME && due) {
            fire();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            reset(null);
        }
    }
}
