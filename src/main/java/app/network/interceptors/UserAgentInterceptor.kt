package app.network.interceptors

import android.content.Context
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's name and version, and the Android version, as the User-Agent of every request.
 */
class UserAgentInterceptor(context: Context) : Interceptor {
    private val userAgent: String = run {
        val packageName = context.packageName
        val versionName = context.packageManager.getPackageInfo(packageName, 0).versionName
        "$packageName/$versionName (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
    }

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
