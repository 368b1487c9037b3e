/*
 * Turns an HTTP error body into a list of ErrorDO, one entry for each object in the JSON "errors"
 * array. Each object needs code, field and message, and title is optional. A missing, blank or
 * non-JSON body, or a missing or null "errors" key, yields the one default entry with code 0 and
 * field "root".
 */
package error.response

import android.content.Context
import com.pritatec.data.common.model.ErrorDO
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

internal class ErrorResponseParser(val context: Context) : ErrorManager {


    /**
     * Parses the error response and returns the error list.
     * The error response must have:
     * - A root array called `errors` and that array must have objects with keys `code` and `field`.
     */
    @Throws
    override fun parseErrors(errorBody: ResponseBody?): List<ErrorDO> {
        // string() consumes the body, so it cannot be read again afterwards. A null body gives
        // null here.
        val responseString = errorBody?.string()

        if (responseString.isNullOrBlank())
            return DEFAULT_ERRORS

        val responseJson: JSONObject = try {
            JSONObject(responseString)
        } catch (e: JSONException) {
            // Malformed JSON returns the default list instead of throwing.
            return DEFAULT_ERRORS
        }

        var errors = DEFAULT_ERRORS

        // An empty "errors" array returns an empty list, not the default entry.
        if (responseJson.has("errors") && !responseJson.isNull("errors")) {
            val errorsArray = responseJson.getJSONArray("errors")
            val list = mutableListOf<ErrorDO>()
            for (i in 0 until errorsArray.length()) {
                // A non-object element throws ClassCastException, and a missing code, field or
                // message throws JSONException out of this method.
                val errorJsonObject = errorsArray[i] as JSONObject
                val errorCode = errorJsonObject.getInt("code")
                val errorField = errorJsonObject.getString("field")

                val errorMessage = errorJsonObject.getString("message")
                // The title is null only when the key is absent.
                val title = if (errorJsonObject.has("title")) {
                    errorJsonObject.getString("title")
                } else {
                    null
                }
                list.add(ErrorDO(errorCode, errorField, title, errorMessage))
            }
            errors = list
        }

        return errors
    }

    companion object {

        /**
         * This one shared entry stands for every error body that cannot be parsed.
         */
        private val DEFAULT_ERRORS = listOf(
            ErrorDO(
                code = 0,
                field = "root",
                title = null,
                message = ""
            )
        )
    }
}
