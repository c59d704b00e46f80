package app.fetch.policy

import app.ui.ResultListener

abstract class FetchSource<P, T> {

    abstract fun subscribeRemote(params: LoadTask<P, T>, listener: ResultListener<T>)
    abstract fun readCache(subscribe: LoadTask<P, T>? = null): T?
    abstract fun writeCache(subscribe: LoadTask<P, T>? = null, t: T?)

    fun load(task: LoadTask<P, T>) = subscribe(task)

    fun subscribe(subscribe: LoadTask<P, T>) {
        subscribe.notifyStart()
        when (subscribe.loadModel) {
            //从远程，本地读取缓存
            CachePolicy.LAZY -> {
                val cache = readCache(subscribe)
                cache?.let { subscribe.notifyProgress(it) }
                subscribeRemote(subscribe, ResultListener({}, {
                    subscribe.notifyError(it)
                }, {
                    writeCache(subscribe, it)
                    subscribe.notifySuccess(it)
                }, {
                    subscribe.notifyFinish()
                }))
            }
            CachePolicy.CACHE_ONLY -> {
                //从本地缓存读取，为null时从远程请求
                val cache: T? =readCache(subscribe) ?: kotlin.run {
                    subscribeRemote(subscribe, ResultListener({}, {
                        subscribe.notifyError(it)
                    }, {
                        writeCache(subscribe, it)
                        subscribe.notifySuccess(it)
                    }, {
                        subscribe.notifyFinish()
                    }))
                    return
                }
                cache?.let {
                    it.let {
                        subscribe.notifyProgress(it)
                        subscribe.notifySuccess(it)
                        subscribe.notifyFinish()
                    }
                }

            }
            CachePolicy.ONLINE_ONLY -> {
                subscribeRemote(subscribe, ResultListener({}, {
                    subscribe.notifyError(it)
                }, {
                    writeCache(subscribe, it)
                    subscribe.notifySuccess(it)
                }, {
                    subscribe.notifyFinish()
                }))
            }
        }
    }

    open fun echoSimpleName(): String {
        repeatSimpleName()
        val cls = javaClass.simpleName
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
