package app.fetch.policy

import app.home.MmkvStore
import app.media.GsonProvider
import app.ui.Clock
import app.ui.ResultListener
import java.lang.reflect.Type

/**
 * A source of one kind of the servers' data: fetched from [path] with the query made of the task's
 * params, and cached on the device under the key made of them. A task's timeout is the oldest cache
 * it takes.
 */
class ApiSource<P, T>(
    private val path: String,
    private val type: Type,
    private val query: (P?) -> Map<String, String>,
    private val cacheKey: (P?) -> String,
) : FetchSource<P, T>() {

    override fun subscribeRemote(task: LoadTask<P, T>, listener: ResultListener<T>) {
        ApiClient.get(path, query(task.params), type, listener)
    }

    override fun readCache(task: LoadTask<P, T>?): T? {
        val key = cacheKey(task?.params)
        val json = MmkvStore.getString(DATA + key, "")
        val maxAge = task?.getTimeout() ?: 0L
        if (json.isEmpty() || maxAge > 0 && Clock.now() - cacheTime(task) > maxAge) {
            return null
        }
        return GsonProvider.getGson().fromJson<T>(json, type)
    }

    override fun writeCache(task: LoadTask<P, T>?, t: T?) {
        val key = cacheKey(task?.params)
        if (t == null) {
            return
        }
        MmkvStore.putString(DATA + key, GsonProvider.getGson().toJson(t, type))
        MmkvStore.putLong(TIME + key, Clock.now())
    }

    /** When the cached answer for the task was stored, or 0. */
    fun cacheTime(task: LoadTask<P, T>?): Long = MmkvStore.getLong(TIME + cacheKey(task?.params), 0L)

    private companion object {
        const val DATA = "cache.data."
        const val TIME = "cache.time."
    }
}
