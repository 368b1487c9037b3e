package error.response

import com.pritatec.data.common.model.ErrorDO
import okhttp3.ResponseBody

/** Turns the body of a failed API response into the errors that it lists. */
interface ErrorManager {
    fun parseErrors(errorBody: ResponseBody?): List<ErrorDO>
}
