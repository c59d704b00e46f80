/*
 * Logs info and error messages under one fixed tag only after setEnabled(true); by default info
 * and error return without logging.
 */
package app.ui;

import android.util.Log;

public class TrackLog {
    private static final String TAG = "HMTrackLib";
    private static boolean enabled = false;

    public static void setEnabled(boolean flag ){
        enabled = flag;
    }

    public static boolean isEnabled(){
        return enabled;
    }

    public static void info(String message) {
        if(!enabled){
            return;
        }
        Log.i(TAG, message);
    }

    public static void error(String message) {
        if(!enabled){
            return;
        }
        Log.e(TAG, message);
    }
}
