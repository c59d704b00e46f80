package util

/**
 * What a [app.fetch.policy.LoadTask] tells about one load: it started, failed, succeeded with fresh
 * data, finished, or has cached data. LoadCallbacks, app.ui.LoadListener, support.LoadListener and
 * common.LoadListener are this class.
 */
class LoadListener<T>(
    private val startCb: (() -> Unit)? = null,
    private val errorCb: ((Throwable) -> Unit)? = null,
    private val detailCb: ((T) -> Unit)? = null,
    private val completeCb: (() -> Unit)? = null,
    private val cachedDetailCb: ((T) -> Unit)? = null,
) {
    fun onStart() = startCb

    fun onError() = errorCb

    fun onSuccess() = detailCb

    fun onFinish() = completeCb

    fun onProgress() = cachedDetailCb
}
