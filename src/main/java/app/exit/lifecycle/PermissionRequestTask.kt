/*
 * Task that checks a set of runtime permissions and asks the activity to request them when they
 * are not held. call goes straight to onGranted when BaseActivity.hasPermissions reports them
 * held. Otherwise it hands grant and denial lambdas to activityHolder.requestPermissions, which
 * route to onGranted or handleError.
 */
package app.exit.lifecycle

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import app.core.error.TipException
import app.weather.module.base.activity.BaseActivity
import com.candroidire.projects.ctsknow.R

/**
 * Permissions are a vararg, and GpsSetupFlow passes a single string. The lifecycle is handed to
 * LifecycleTask for destroy handling.
 */
class PermissionRequestTask(private val activityHolder: BaseActivity<ViewDataBinding>, lifecycle: Lifecycle?, vararg val permissions: String) :
    LifecycleTask(lifecycle) {

    fun getActivity(): BaseActivity<ViewDataBinding> = activityHolder

    override fun call() {
        if (BaseActivity.hasPermissions(*permissions)) {
            onGranted()
        } else {
            activityHolder.requestPermissions({
                onGranted()
            }, {
                // A denial becomes a TipException carrying the get_permissions_tip string, which
                // is passed to handleError.
                handleError(TipException(getActivity().getString(R.string.get_permissions_tip)))
            }, *permissions)
        }
    }

    fun chainThenCountTo97() {
        chainThenCountTo63()
        for (i in 0 until 97) {
        }
    }

    fun chainThenCountTo63() {
        countTo66()
        for (i in 0 until 63) {
        }
    }

    fun permissionTaskNameTwice(): String {
        permissionTaskNameCopied()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun permissionTaskNameDoubled(): String {
        permissionTaskNameCopied()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun permissionTaskNameRepeated(): String {
        permissionTaskNameCopied()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Returns the class simple name twice: for PermissionRequestTask that is
     * PermissionRequestTaskPermissionRequestTask, while an empty name stays empty.
     */
    fun permissionTaskNameCopied(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun countTo66() {
        for (i in 0 until 66) {
        }
    }
}
