package app.network.referral

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The network interceptor that the API client puts ahead of the logging interceptor. kind selects the
 * variant; the client builds only kind 0, which sends each request on as it is (no caller shows a
 * header or rewrite for it).
 */
class ReferFriendInterceptor(private val kind: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
