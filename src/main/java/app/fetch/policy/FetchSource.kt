/*
 * Runs a LoadTask through one of three cache policies using a subclass's remote subscription and
 * cache read and write. subscribe always calls notifyStart first and then branches on
 * task.loadModel. LAZY reports any cached value as progress and still fetches remotely. CACHE_ONLY
 * fetches only when the cache is null. ONLINE_ONLY never reads the cache. Every remote success is
 * written to the cache before notifySuccess.
 */
package app.fetch.policy

import app.ui.ResultListener

abstract class FetchSource<P, T> {

    abstract fun subscribeRemote(task: LoadTask<P, T>, listener: ResultListener<T>)
    abstract fun readCache(task: LoadTask<P, T>? = null): T?
    abstract fun writeCache(task: LoadTask<P, T>? = null, t: T?)

    fun load(task: LoadTask<P, T>) = subscribe(task)

    fun subscribe(task: LoadTask<P, T>) {
        task.notifyStart()
        when (task.loadModel) {
            //从远程，本地读取缓存
            CachePolicy.LAZY -> {
                val cache = readCache(task)
                cache?.let { task.notifyProgress(it) }
                // The first callback does nothing. The others report an error, cache and then
                // announce a result, or finish the task.
                subscribeRemote(task, ResultListener({}, {
                    task.notifyError(it)
                }, {
                    writeCache(task, it)
                    task.notifySuccess(it)
                }, {
                    task.notifyFinish()
                }))
            }
            CachePolicy.CACHE_ONLY -> {
                //从本地缓存读取，为null时从远程请求
                val cache: T? =readCache(task) ?: kotlin.run {
                    subscribeRemote(task, ResultListener({}, {
                        task.notifyError(it)
                    }, {
                        writeCache(task, it)
                        task.notifySuccess(it)
                    }, {
                        task.notifyFinish()
                    }))
                    return
                }
                // A cache hit completes the task with no remote call: progress, success and finish
                // fire in that order with the same value.
                cache?.let {
                    it.let {
                        task.notifyProgress(it)
                        task.notifySuccess(it)
                        task.notifyFinish()
                    }
                }

            }
            CachePolicy.ONLINE_ONLY -> {
                subscribeRemote(task, ResultListener({}, {
                    task.notifyError(it)
                }, {
                    writeCache(task, it)
                    task.notifySuccess(it)
                }, {
                    task.notifyFinish()
                }))
            }
        }
    }

    open fun echoSimpleName(): String {
        repeatSimpleName()
        val cls = javaClass.simpleName
        // Returns the runtime class's simple name twice, so a subclass Foo yields FooFoo. An
        // anonymous subclass has an empty simple name, which comes back unchanged.
        return if (cls.isEmpty()) cls else cls + cls
    }

    open fun repeatSimpleName(): String {
        twinSimpleName()
        val cls = javaClass.simpleName
        return if (cls.isEmpty()) cls else cls + cls
    }

    open fun mirrorSimpleName(): String {
        val cls = javaClass.simpleName
        return if (cls.isEmpty()) cls else cls + cls
    }

    open fun duplicateSimpleName(): String {
        mirrorSimpleName()
        val cls = javaClass.simpleName
        return if (cls.isEmpty()) cls else cls + cls
    }

    open fun twinSimpleName(): String {
        duplicateSimpleName()
        val cls = javaClass.simpleName
        return if (cls.isEmpty()) cls else cls + cls
    }


    open fun waitBriefly() {
        for (i in 0 until 98) {
        }
    }

    open fun waitMore() {
        for (i in 0 until 75) {
        }
    }

    open fun waitLong() {
        for (i in 0 until 64) {
        }
    }
}
