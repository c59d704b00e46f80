/*
 * Sends Runnables either to a shared worker pool or to the main thread's queue, optionally after a
 * delay. The several method names lead to these same two paths.
 */
package app.base.fix.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/** Runs work on a worker thread, or on the main thread. */
object ThreadRunner {
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whatever thread posts them.
     */
    private val main = Handler(Looper.getMainLooper())
    /**
     * A cached pool makes threads as needed and reuses idle ones, so tasks do not wait for each
     * other.
     */
    private val workers = Executors.newCachedThreadPool()

    @JvmStatic
    fun runOnWorker(task: Runnable) = workers.execute(task)

    @JvmStatic
    fun runOnBackground(task: Runnable) = runOnWorker(task)

    @JvmStatic
    fun runAsync(task: Runnable) = runOnWorker(task)

    @JvmStatic
    fun runOnUi(task: Runnable) {
        main.post(task)
    }

    @JvmStatic
    fun runOnMainThread(task: Runnable) = runOnUi(task)

    @JvmStatic
    fun runOnMain(task: Runnable) = runOnUi(task)

    @JvmStatic
    fun post(task: Runnable) = runOnUi(task)

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        main.postDelayed(task, delayMillis)
    }
}
