/*
 * Pretty-prints JSON bodies in OkHttp log lines with two-space indentation before writing them to
 * Timber under the OkHttp tag.
 */
package app.network.interceptors

import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Writes the HTTP log lines to Timber, with JSON bodies indented for reading.
 */
class JsonLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        val text = message.trim()
        // Only a trimmed line starting with { or [ is parsed. If parsing fails, for example on a
        // cut-off body, the untrimmed line is logged as it came.
        val formatted = try {
            when {
                text.startsWith("{") -> JSONObject(text).toString(2)
                text.startsWith("[") -> JSONArray(text).toString(2)
                else -> message
            }
        } catch (e: org.json.JSONException) {
            message
        }
        Timber.tag("OkHttp").d(formatted)
    }
}
