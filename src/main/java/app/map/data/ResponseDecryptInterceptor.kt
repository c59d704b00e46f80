/*
 * ResponseDecryptInterceptor decrypts API responses on their way back to the client. For each
 * request, it replaces the headers with those from RequestHeaders. When the reply is successful,
 * it parses the body as an ApiResponse and records its time in ServerTime. It then decrypts the
 * data field with a key built from baseTimestamp and cipherKey, and sends back the envelope
 * re-serialized with the decrypted JSON in place of the ciphertext. Requests whose URL contains a
 * decoded marker skip all of this, and unsuccessful responses pass through untouched. A null
 * decryption result or any exception gives a fallback envelope built with -1 as its first value.
 */
package app.map.data

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import app.media.GsonProvider
import app.weather.core.security.crypto.cipher.util.CipherUtils

import app.ui.ErrorLogger
import support.RequestHeaders
import app.ui.StringDecoder3
import support.ServerTime

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody

class ResponseDecryptInterceptor: Interceptor {
    /**
     * The key is decoded once for each interceptor instance and then combined with baseTimestamp
     * by CipherUtils.buildKey for every response that is rewritten.
     */
    private val cipherKey = StringDecoder3.decode("")
    private val baseTimestamp = 1674431200


    /**
     * Cuts the text into consecutive 3072-character pieces, with the remainder last: 7000
     * characters give 3072, 3072 and 856. Text of 3072 characters or fewer, including an empty
     * string, comes back as a single element.
     */
    fun splitMessage(message: String): List<String> {
        val chunks = mutableListOf<String>()
        var remaining = message
        while (remaining.length > 3072) {
            chunks.add(remaining.substring(0, 3072))
            remaining = remaining.substring(3072)
        }
        chunks.add(remaining)
        return chunks
    }

    /**
     * Writes one info entry before the chunks and one after them, plus one entry per chunk that
     * carries a decoded prefix, so no single entry holds more than 3072 characters of the message.
     */
    fun logLongMessage(message: String) {
        ErrorLogger.info(StringDecoder3.decode(""), StringDecoder3.decode(""))
        splitMessage(message).forEach {
            ErrorLogger.info(StringDecoder3.decode(""), StringDecoder3.decode("") + it)
        }
        ErrorLogger.info(StringDecoder3.decode(""), StringDecoder3.decode(""))
    }

    fun warmUp() {
        for (i in 0 until 33) {
        }
        coolDown()
    }

    fun coolDown() {
        idle()
        for (i in 0 until 64) {
        }
        warmUp()
    }

    fun interceptorName(): String {
        interceptorName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun interceptorTag(): String {
        interceptorName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    // Decrypts the data field of successful responses and re-serializes the envelope.
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val originalUrl = original.url().toString()

        // The check is case-sensitive, and a matching URL is sent as is, with its own headers and
        // an untouched response.
        if (originalUrl.contains(StringDecoder3.decode(""), ignoreCase = false)) {
            return chain.proceed(original)
        }

        val originalHeaders = RequestHeaders.provider().get()
        // Builder.headers replaces every header of the original request with the provider's map
        // rather than adding to them.
        val request = original.newBuilder()
            .headers(Headers.of(originalHeaders))
            .build()
        val originalResponse = chain.proceed(request)

        // Only responses with a 2xx status are rewritten; all others are returned as received,
        // with their body unread.
        if (originalResponse.isSuccessful) {
            // Declared outside the try so that the catch branch can log whatever body text was
            // read before the failure.
            var rawBody: String? = null

            try {
                // string() consumes the body, so every branch below has to attach a newly built
                // body to the response.
                val responseBody = originalResponse.body()?.string() ?: StringDecoder3.decode("")
                rawBody = responseBody
                val responseObj = GsonProvider.getGson().fromJson(responseBody, ApiResponse::class.java)

                // Only a positive time updates ServerTime; zero or a negative value leaves it
                // unchanged.
                if (responseObj.time > 0) {
                    ServerTime.update(responseObj.time, 0L)
                }

                val keyHex = CipherUtils.buildKey(baseTimestamp, cipherKey)
                // A null data field is decrypted as an empty string, while a non-string value
                // makes the cast throw and ends in the catch branch.
                val decryptedBody = CipherUtils.decrypt(keyHex, responseObj.data as String? ?: "")
                if (decryptedBody != null) {
                    // The decrypted text is parsed as a JsonObject when it contains the decoded
                    // marker and as a JsonArray otherwise; a parse failure falls into the catch
                    // branch.
                    val jsonElement = if (decryptedBody.contains(StringDecoder3.decode(""), ignoreCase = false)) {
                        GsonProvider.getGson().fromJson(decryptedBody, JsonObject::class.java)
                    } else {
                        GsonProvider.getGson().fromJson(decryptedBody, JsonArray::class.java)
                    }
                    val modified = GsonProvider.getGson().toJson(ApiResponse.create(responseObj, jsonElement))
                    return originalResponse.newBuilder()
                        .body(ResponseBody.create(MediaType.parse(StringDecoder3.decode("")), modified))
                        .build()
                } else {
                    // A null decryption result keeps the response's timezone and server_time but
                    // carries null data and -1 as the first value.
                    val modified = GsonProvider.getGson().toJson(
                        ApiResponse.create(
                            -1,
                            StringDecoder3.decode(""),
                            responseObj.timezone,
                            responseObj.server_time,
                            null
                        )
                    )
                    return originalResponse.newBuilder()
                        .body(ResponseBody.create(MediaType.parse(StringDecoder3.decode("")), modified))
                        .build()
                }
            } catch (e: Exception) {
                // Any exception, including a cast or JSON parse failure, is logged together with
                // the raw body. rawBody is null if the body was never read. The client still
                // receives the original HTTP status, with an envelope holding -1, an empty
                // timezone, 1 and null data.
                System.err.println(StringDecoder3.decode("") + rawBody)
                e.printStackTrace()
                val modified = GsonProvider.getGson().toJson(
                    ApiResponse.create(
                        -1,
                        StringDecoder3.decode(""),
                        "",
                        1,
                        null
                    )
                )
                return originalResponse.newBuilder()
                    .body(ResponseBody.create(MediaType.parse(StringDecoder3.decode("")), modified))
                    .build()
            }
        }

        return originalResponse
    }

    fun idle() {
        for (i in 0 until 73) {
        }
    }
}
