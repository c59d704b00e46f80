package app.fetch.policy

import android.os.Handler
import android.os.Looper
import app.map.data.ApiResponse
import app.map.data.ResponseDecryptInterceptor
import app.media.GsonProvider
import app.ui.ResultListener
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type

/**
 * The app's requests to its servers: one OkHttp client with the app's interceptor; answers come in the
 * [ApiResponse] envelope and reach the listener on the main thread.
 */
object ApiClient {
    /** The one setting for where the app's servers are. */
    @JvmStatic
    var baseUrl: String = "http://127.0.0.1:8080/"

    /** The one client of the app's requests to its servers. */
    @JvmStatic
    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(ResponseDecryptInterceptor()).build()
    private val main = Handler(Looper.getMainLooper())

    fun <T> get(path: String, query: Map<String, String>, type: Type, listener: ResultListener<T>) {
        val url = HttpUrl.get(baseUrl).newBuilder().addPathSegments(path)
        query.forEach { (name, value) -> url.addQueryParameter(name, value) }
        listener.onStart()
        client.newCall(Request.Builder().url(url.build()).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { listener.onFailure(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val answer: Result<T> = runCatching {
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP " + it.code())
                        val envelope: ApiResponse<T> = GsonProvider.getGson().fromJson(
                            it.body()!!.charStream(),
                            TypeToken.getParameterized(ApiResponse::class.java, type).type
                        )
                        if (!envelope.isSucceed()) throw IOException(envelope.code.toString() + " " + envelope.msg)
                        envelope.data ?: throw IOException("no data")
                    }
                }
                main.post { answer.fold({ listener.onSuccess(it) }, { listener.onFailure(it) }) }
            }
        })
    }
}
