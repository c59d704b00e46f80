package app.core.network.api.response.model

interface ApiResult {
    /** The state of an answer of the app's servers: code 0 is success. */
    interface Status {
        val code: Int
        val msg: String

        fun isSucceed(): Boolean
    }
}
