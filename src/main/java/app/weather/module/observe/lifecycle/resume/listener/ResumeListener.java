/*
 * Registers itself on the given lifecycle when constructed. On each ON_RESUME it runs the action
 * last passed to setOnResume, and while none is set, resumes pass silently.
 */
package app.weather.module.observe.lifecycle.resume.listener;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Runs an action at each ON_RESUME of a lifecycle. */
public class ResumeListener implements LifecycleEventObserver {
    private Runnable onResume;

    public ResumeListener(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    public void setOnResume(Runnable onResume) {
        this.onResume = onResume;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // The action is read at event time, so replacing it affects later resumes only.
        if (event == Lifecycle.Event.ON_RESUME && onResume != null) {
            onResume.run();
        }
    }
}
