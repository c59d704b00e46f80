package app.main.modules.live

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes for [owner]; an observer follows one LiveData at a time: observing another drops the one before. */
class LiveManager(private val owner: LifecycleOwner) {
    private val sources = HashMap<Observer<*>, LiveData<*>>()

    fun <T> observe(data: LiveData<T>, observer: Observer<T>) {
        @Suppress("UNCHECKED_CAST")
        (sources.put(observer, data) as LiveData<T>?)?.removeObserver(observer)
        data.observe(owner, observer)
    }
}
