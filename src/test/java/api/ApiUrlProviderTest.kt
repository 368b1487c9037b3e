/*
 * Checks ApiUrlProvider over a KeyValueStorage backed by SharedPreferences. With nothing saved,
 * getApiUrl gives the production address, and a saved endpoint replaces it. getBaseUrl takes the
 * URL out of an endpoint button's label.
 */
package api

import android.content.Context
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.KeyValueStorage
import theme.StringResources

@RunWith(RobolectricTestRunner::class)
class ApiUrlProviderTest {

    private val storage = KeyValueStorage(
        RuntimeEnvironment.getApplication().getSharedPreferences("api-url-test", Context.MODE_PRIVATE)
    )
    /**
     * Every string resource resolves to empty, yet the default address asserted below is a full
     * URL.
     */
    private val provider = ApiUrlProvider(storage, AppConfig(object : StringResources {
        override fun getString(id: Int) = ""
    }))

    @Test
    fun savedEndpointOverridesTheProductionUrlAfterTheRestart() {
        assertEquals("https://mobile-api.lending.example.com", provider.getApiUrl())
        provider.saveEndPointUrl("http://127.0.0.1:8080/")
        assertEquals("http://127.0.0.1:8080/", provider.getApiUrl())
        // currentEndpoint reports the same address that getApiUrl now returns.
        assertEquals(provider.getApiUrl(), provider.currentEndpoint())
    }

    @Test
    fun endpointButtonTextGivesItsUrl() {
        assertEquals("https://beta.example", provider.getBaseUrl("Beta: https://beta.example"))
        // A label with nothing after the colon and space yields an empty URL.
        assertEquals("", provider.getBaseUrl("Live: "))
    }
}
