package app.ui;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;
import androidx.lifecycle.Lifecycle;

import app.core.base.common.fix.util.AppContextHolder;
import app.core.error.TipException;
import app.exit.lifecycle.LifecycleTask;

/** The step before locating, for the screen's lifetime: it fails while the device's location service is off. */
public class LifecycleStep extends LifecycleTask {
    public LifecycleStep(Lifecycle lifecycle) {
        super(lifecycle);
    }

    @Override
    public void call() {
        LocationManager manager = (LocationManager) AppContextHolder.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && LocationManagerCompat.isLocationEnabled(manager)) {
            complete();
        } else {
            handleError(new TipException("location service off"));
        }
    }
}
