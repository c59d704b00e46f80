/*
 * Callback interface that is handed an Activity once it is reported ready.
 */
package app.ui;

import android.app.Activity;

public interface ActivityCallback {
    void onActivityReady(Activity activity);
}
