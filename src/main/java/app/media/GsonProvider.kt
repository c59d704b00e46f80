package app.media

import com.google.gson.Gson

/** The one Gson the app's network code shares. */
object GsonProvider {
    private val gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson
}
