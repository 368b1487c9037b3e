package A5

import app.errors.ErrorHandlingConfig
import app.errors.ErrorReportingConfig
import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.common.model.ErrorResponse
import error.response.ErrorManager
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

/**
 * The response handlers of the API chains, chosen by [case], with the config they captured.
 * A failed response becomes a [ResponseException.Application] holding its HTTP code and the errors
 * that the config's [ErrorManager] reads from its body. On success, case 10 emits Unit (the body is
 * ignored) and case 11 emits the body, or an error when the body is null.
 */
class w_2(private val receiver: Any?, private val case: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val response = value as Response<*>
        return when (case) {
            10 -> if (response.isSuccessful) Single.just(Unit)
                else failure(response, (receiver as ErrorReportingConfig).errorManager)
            11 -> if (response.isSuccessful) {
                val body = response.body()
                if (body == null) Single.error(Error("Response body is null")) else Single.just(body)
            } else failure(response, (receiver as ErrorHandlingConfig).errorManager)
            else -> throw IllegalArgumentException("case $case")
        }
    }

    private fun failure(response: Response<*>, errorManager: ErrorManager): Single<Any> {
        val errors = errorManager.parseErrors(response.errorBody())
        return Single.error(ResponseException.Application(ErrorResponse(response.code(), errors)))
    }
}
