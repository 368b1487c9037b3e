package app.network.interceptors

import api.ApiUrlProvider
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each API call to the API address that [apiUrlProvider] gives at the time of the call, so a
 * changed address (the stored KEY_API_URL override) applies without rebuilding the client.
 * Requests keep their path and query; a blank or malformed address leaves them unchanged.
 */
class ApiKeyInterceptor(private val apiUrlProvider: ApiUrlProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val apiUrl = apiUrlProvider.getApiUrl().toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(apiUrl.scheme)
            .host(apiUrl.host)
            .port(apiUrl.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
