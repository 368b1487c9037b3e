/*
 * Checks that ApiKeyInterceptor sends each call to the API address held in KeyValueStorage. Each
 * call goes through a client in which that interceptor comes first and a second interceptor
 * records the resulting URL. The second one answers with an empty 204, so nothing reaches the
 * network.
 */
package app.network.interceptors

import android.content.Context
import api.ApiUrlProvider
import config.AppConfig
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.KeyValueStorage
import theme.StringResources

@RunWith(RobolectricTestRunner::class)
class ApiKeyInterceptorTest {
    /**
     * Storage backed by a private SharedPreferences file named "api", which the provider reads the
     * address from.
     */
    private val storage = KeyValueStorage(
        RuntimeEnvironment.getApplication().getSharedPreferences("api", Context.MODE_PRIVATE)
    )

    /** Sends one call through the interceptor and returns the URL that would reach the network. */
    private fun sentUrl(url: String): String {
        // Set by the capturing interceptor while the call runs.
        var sent = ""
        // Interceptors run in the order they are added, so the capture sees the request after
        // ApiKeyInterceptor has rewritten it.
        val client = OkHttpClient.Builder()
            .addInterceptor(ApiKeyInterceptor(ApiUrlProvider(storage, AppConfig(object : StringResources { override fun getString(id: Int) = "" }))))
            .addInterceptor { chain ->
                sent = chain.request().url.toString()
                // This interceptor never calls proceed, so the built response ends the chain.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("")
                    .body("".toResponseBody()).build()
            }
            .build()
        // execute runs synchronously, and close releases the response body.
        client.newCall(Request.Builder().url(url).build()).execute().close()
        return sent
    }

    @Test
    fun callsGoToTheStoredApiAddressKeepingPathAndQuery() {
        // With no address stored, the URL comes out unchanged.
        assertEquals("https://mobile-api.lending.example.com/v1/user?x=1", sentUrl("https://mobile-api.lending.example.com/v1/user?x=1"))

        // The stored address has no path or trailing slash.
        storage.putString(ApiUrlProvider.KEY_API_URL, "http://127.0.0.1:8099")
        assertEquals("http://127.0.0.1:8099/v1/user?x=1", sentUrl("https://mobile-api.lending.example.com/v1/user?x=1"))
    }
}
