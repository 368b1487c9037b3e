/*
 * Runs ApiRequestTransformer's Rx wrappers on hand-made Retrofit responses. A success yields its
 * body or completes, and an HTTP error becomes ResponseException.Application with the status and
 * the errors parsed from the JSON body. A thrown IOException becomes ResponseException.Network
 * around it, and with no active network the request fails with NoConnectivity before it is
 * subscribed. The transformer is built from the application context, so the Robolectric
 * connectivity shadow decides the network check.
 */
package app.data.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.locale.LocalePreferences
import app.network.ContextHolder
import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.common.model.ErrorDO
import error.response.ErrorResponseParser
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import retrofit2.Response
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ApiRequestTransformerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val transformer = ApiRequestTransformer(
        ErrorResponseParser(context), ContextHolder(context), LocalePreferences(context)
    )

    @Test
    fun successfulResponseGivesItsBody() {
        transformer.withNetworkCheck(Single.just(Response.success("body"))).test().assertValue("body")
        transformer.withNetworkCheckCompletable(Single.just(Response.success("body"))).test().assertComplete()
    }

    @Test
    fun failedResponseCarriesCodeAndParsedErrors() {
        // One error entry, code 8401 on the email field, which is what makes loginIssues report
        // true below.
        val body = """{"errors":[{"code":8401,"field":"email","message":"wrong"}]}""".toResponseBody()
        var failure: ResponseException.Application? = null
        // The assertError predicate keeps the exception so its fields can be checked after the
        // subscription.
        transformer.withNetworkCheck(Single.just(Response.error<String>(400, body))).test()
            .assertError { failure = it as? ResponseException.Application; failure != null }
        // errorCode carries the HTTP status, 400, not the code from the body.
        assertEquals(400, failure!!.error.errorCode)
        // The body has no third field, so ErrorDO holds null there.
        assertEquals(listOf(ErrorDO(8401, "email", null, "wrong")), failure!!.error.errors)
        assertEquals(true, failure!!.error.loginIssues())
    }

    @Test
    fun transportFailureBecomesNetworkError() {
        val cause = IOException("reset")
        // RxJava's assertError(Throwable) compares with equals, so this passes only if two Network
        // exceptions with the same cause are equal.
        transformer.withNetworkCheck(Single.error<Response<String>>(cause)).test()
            .assertError(ResponseException.Network(cause))
    }

    @Test
    fun offlineFailsWithoutRunningTheRequest() {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The shadowed ConnectivityManager reports a disconnected Wi-Fi network as the active one.
        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)
        )
        var subscribed = false
        // fromCallable runs only on subscription, so the flag shows whether the transformer ever
        // subscribed to the request.
        val request = Single.fromCallable { subscribed = true; Response.success("body") }
        transformer.withNetworkCheck(request).test().assertError { it is ResponseException.NoConnectivity }
        assertEquals(false, subscribed)
        // bearer prefixes the token with Bearer and a space.
        assertEquals("Bearer abc", ApiRequestTransformer.bearer("abc"))
    }
}
