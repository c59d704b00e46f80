/*
 * Completes once the activity's window has a window token and cancels when the activity is
 * destroyed. The constructor registers the task as a lifecycle observer. call() polls on a
 * background thread every 100 ms and posts completion to the main thread. A cancel from onDestroy
 * makes the polling loop exit without completing.
 */
package app.main.module.task.ui.activity.window

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.client.module.task.event.stream.dispatch.BaseTask
import app.base.fix.util.ThreadRunner

class ActivityWindowTask(val activity: ComponentActivity) : BaseTask(), LifecycleObserver {

    init {
        // Registered in init, so onDestroy fires for this activity's lifecycle without a separate
        // setup call.
        activity.lifecycle.addObserver(this)
    }

    override fun call() {
        ThreadRunner.runOnBackground {
            // Poll until the activity window is attached; stop silently if the task was cancelled
            while (true) {
                // Sleeps before the first check, so completion comes at least 100 ms after call()
                // even if the window is already attached.
                Thread.sleep(100)
                if (isCancelled()) {
                    return@runOnBackground
                }
                // A missing window or decor view counts as not yet attached, the same as a null
                // token.
                if (activity.window?.decorView?.windowToken != null) {
                    break
                }
            }
            // complete() is posted to the main thread rather than called from the polling thread.
            ThreadRunner.runOnMainThread {
                complete()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        cancel()
    }

    fun describeSelfTwice(): String {
        describeSelfTwiceAlt()
        val name = this::class.java.simpleName
        if (name.isEmpty()) return name
        return name + name
    }

    fun describeSelfTwiceAlt(): String {
        val name = this::class.java.simpleName
        if (name.isEmpty()) return name
        return name + name
    }

    fun idleLoop96() {
        var i = 0
        while (i < 96) {
            i += 1
        }
    }

    fun idleLoop89() {
        var i = 0
        while (i < 89) {
            i += 1
        }
    }
}
