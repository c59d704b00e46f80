/*
 * Stand-in for the sign-in/account service: there is no account here, so bind answers as for an
 * anonymous user, whom the service could not sign in (onFailure, with the HTTP 401 of a missing
 * account); the account fragment is not shown.
 */
package support;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.common.lib.account.auth.core.LoginListener;

public final class ServiceStarterHolder {

    public static final LoginStarter loginStarter = new LoginStarter();
    public static final FragmentLauncher fragmentLauncher = new FragmentLauncher();

    public static final class LoginStarter {
        public void bind(Activity activity, LoginListener.Callback callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onFailure("anonymous", "no account", "",
                    System.currentTimeMillis(), 401, 0));
        }
    }

    public static final class FragmentLauncher {
        public void showFragment(Activity activity, boolean show) {
        }
    }
}
