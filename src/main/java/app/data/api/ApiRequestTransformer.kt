/*
 * Turns Retrofit calls of type Single<Response<T>> into Single results and supplies the
 * Accept-Language and Authorization values that callers pass to UserAccountApi. The language is
 * read from the saved locale on every call, and the companion builds the bearer string. Both
 * request paths first build a config from the connection state and the error manager. They then
 * either chain the request through f_2 stages or return a NoConnectivity error with a localized
 * message. The many one-line aliases all delegate to getLanguageCode, bearer, withNetworkCheck or
 * withNetworkCheckCompletable, so a change in behaviour belongs in those four.
 */
package app.data.api

import A4.g_2
import A5.w_2
import Ea.A_2
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import app.R
import app.errors.ErrorHandlingConfig
import app.errors.ErrorReportingConfig
import app.locale.LocalePreferences
import app.network.ContextHolder
import com.pritatec.data.common.error.ResponseException
import df.d_2
import error.response.ErrorManager
import error.response.ErrorResponseParser
import hf.f_2

class ApiRequestTransformer(
    private val apiErrorManager: ErrorManager,
    private val networkManager: ContextHolder,
    private val languageManager: LocalePreferences
) {

    companion object {
        /**
         * Prefixes the raw token for the Authorization header; for example, token "abc" gives
         * "Bearer abc".
         */
        fun bearer(token: String): String {
            return "Bearer $token"
        }

        fun authorization(token: String): String = bearer(token)

        fun authorizationHeader(token: String): String = bearer(token)

        fun getBearer(token: String): String = bearer(token)
    }

    /**
     * JvmName gives this getter its own JVM name, because the default getter name getLanguageCode
     * would clash with the getLanguageCode() method below.
     */
    @get:JvmName("languageCodeValue")
    val languageCode: String
        get() = getLanguageCode()

    fun latinCode(): String = getLanguageCode()

    fun commonHeader(): String = getLanguageCode()

    fun clientHeader(): String = getLanguageCode()

    fun defaultHeader(): String = getLanguageCode()

    fun headerValue(): String = getLanguageCode()

    fun header(): String = getLanguageCode()

    fun <T> transformSingle(chain: Single<Response<T>>): Single<T & Any> = withNetworkCheck(chain)

    fun <T> transform(chain: Single<Response<T>>): Single<T & Any> = withNetworkCheck(chain)

    fun <T> toSingle(chain: Single<Response<T>>): Single<T & Any> = withNetworkCheck(chain)

    fun <T> networkCheck(chain: Single<Response<T>>): Single<T & Any> = withNetworkCheck(chain)

    fun <T> wrap(chain: Single<Response<T>>): Single<T & Any> = withNetworkCheck(chain)

    fun <T> execute(chain: Single<Response<T>>): Single<T & Any> = withNetworkCheck(chain)

    fun <T> transformCompletable(chain: Single<Response<T>>): d_2 = withNetworkCheckCompletable(chain)

    fun <T> toCompletable(chain: Single<Response<T>>): d_2 = withNetworkCheckCompletable(chain)

    fun <T> networkCheckCompletable(chain: Single<Response<T>>): d_2 = withNetworkCheckCompletable(chain)

    /**
     * Read from LocalePreferences each time rather than cached, so a locale change applies to the
     * next request that is built.
     */
    fun getLanguageCode(): String {
        return languageManager.getSavedLocale().languageCode
    }

    /**
     * Runs the request through the response handling when there is a connection,
     * otherwise fails with [ResponseException.NoConnectivity].
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> withNetworkCheck(chain: Single<Response<T>>): Single<T & Any> {
        // Built when the method is called, not on subscription. The connectivity branch is
        // therefore fixed when the Single is created, and a later or repeated subscription reuses
        // that outcome.
        val config = ErrorHandlingConfig(
            networkManager.instance.f(),
            apiErrorManager
        )
        return if (config.isConnected) {
            // The cast is unchecked because of type erasure, so a wrong element type only shows up
            // where the value is later used.
            f_2(f_2(chain, A_2(g_2(16), 7), 3), A_2(w_2(config, 11), 8), 0) as Single<T & Any>
        } else {
            // Requires the error manager to be an ErrorResponseParser, since its context supplies
            // the localized no-connectivity text; the same holds in withNetworkCheckCompletable.
            val message = (config.errorManager as ErrorResponseParser).context.getString(R.string.api_h_no_connectivity)
            Single.error(ResponseException.NoConnectivity(message))
        }
    }

    /**
     * Takes the same connectivity branch as withNetworkCheck but uses ErrorReportingConfig and
     * different stage arguments. The resulting Single, either the chained request or the
     * NoConnectivity error, is then wrapped in a d_2.
     */
    fun <T> withNetworkCheckCompletable(chain: Single<Response<T>>): d_2 {
        val config = ErrorReportingConfig(
            networkManager.instance.f(), apiErrorManager
        )
        val checked = if (config.isConnected) {
            f_2(f_2(chain, A_2(g_2(15), 5), 3), A_2(w_2(config, 10), 6), 0)
        } else {
            val message = (config.errorManager as ErrorResponseParser).context.getString(R.string.api_h_no_connectivity)
            Single.error(ResponseException.NoConnectivity(message))
        }
        return d_2(checked, 5)
    }
}
