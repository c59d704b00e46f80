package observer;

import android.content.pm.PackageStats;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The package-size observer (the framework's IPackageStatsObserver): told a package's sizes. */
public interface StatsObserver extends IInterface {

    void onStats(PackageStats stats, boolean succeeded) throws RemoteException;

    /** The local side of the observer. */
    abstract class Stub extends Binder implements StatsObserver {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
