/*
 * Carries optional parameters, an optional lifecycle and a cache policy for one load, and passes
 * its start, progress, success, error and finish events to registered listeners. addListener and
 * setTimeout return the task, so calls can be chained before the notify methods are driven. One
 * cancelled flag, set by cancel or by the lifecycle's ON_DESTROY, silences every notify method
 * from then on; nothing resets it.
 */
package app.fetch.policy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ui.ErrorLogger
import util.LoadListener

class LoadTask<P, T>(
    val params: P? = null,
    var lifecycle: Lifecycle? = null,
    val loadModel: CachePolicy = CachePolicy.ONLINE_ONLY,
) {

    private var cancelled = false
    private var timeout = 0L
    /**
     * Created on first access, so a task that never gets a listener allocates no list.
     */
    private val listeners by lazy { ArrayList<LoadListener<T>>() }


    /**
     * Only a lifecycle passed at construction is observed; assigning lifecycle later adds no
     * observer.
     */
    init {
        // Stop notifying listeners once the owner is destroyed.
        lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                cancelled = true
                lifecycle = null
            }
        })
    }

    fun notifyStart() {
        if (cancelled) return
        for (listener in listeners) {
            // Checked again for each listener, so a listener that cancels the task stops the ones
            // after it from being called.
            if (cancelled) return
            // onStart returns a nullable callback; a listener that returns null is skipped.
            listener.onStart()?.invoke()
        }
    }

    fun addListener(listener: LoadListener<T>): LoadTask<P, T> {
        listeners.add(listener)
        return this
    }

    fun getTimeout(): Long {
        return timeout
    }

    fun notifySuccess(data: T) {
        if (cancelled) return
        for (listener in listeners) {
            if (cancelled) return
            listener.onSuccess()?.invoke(data)
        }
    }

    fun notifyError(throwable: Throwable,) {
        // Logging happens before the cancel check, so errors are recorded even for a cancelled
        // task.
        ErrorLogger.logError(throwable)

        if (cancelled) return
        for (listener in listeners) {
            if (cancelled) return
            listener.onError()?.invoke(throwable)
        }

    }


    fun repeatSimpleName(): String {
        repeatClassName()
        val cls = this::class.java.simpleName
        if (cls.isEmpty()) return cls
        // For LoadTask this returns "LoadTaskLoadTask"; the doubled name built by repeatClassName
        // is discarded.
        return cls + cls
    }

    fun notifyFinish() {
        if (cancelled) return
        for (listener in listeners) {
            if (cancelled) return
            listener.onFinish()?.invoke()
        }
    }

    fun notifyProgress(data: T) {
        if (cancelled) return
        for (listener in listeners) {
            if (cancelled) return
            listener.onProgress()?.invoke(data)
        }
    }


    fun cancel() {
        cancelled = true
    }


    fun setTimeout(timeout: Long): LoadTask<P, T> {
        this.timeout = timeout
        return this
    }

    fun busyWait45() {
        for (i in 0..44) { }
    }

    fun doubleSimpleName(): String {
        val cls = this::class.java.simpleName
        if (cls.isEmpty()) return cls
        return cls + cls
    }

    fun busyWait97() {
        for (i in 0..96) { }
    }

    fun doubleClassName(): String {
        doubleSimpleName()
        val cls = this::class.java.simpleName
        if (cls.isEmpty()) return cls
        return cls + cls
    }

    fun repeatClassName(): String {
        doubleSimpleName()
        val cls = this::class.java.simpleName
        if (cls.isEmpty()) return cls
        return cls + cls
    }

}
