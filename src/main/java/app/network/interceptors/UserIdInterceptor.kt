/*
 * Adds an X-Device-Id header carrying the stored installation id to every request that passes this
 * interceptor.
 */
package app.network.interceptors

import app.account.DeviceIdStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tags every request with this installation's id from [deviceIdStore].
 */
class UserIdInterceptor(private val deviceIdStore: DeviceIdStore) : Interceptor {
    /**
     * header() replaces any X-Device-Id the request already had, and the id is fetched anew on
     * every call.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header(HEADER_DEVICE_ID, deviceIdStore.getDeviceId()).build())

    companion object {
        const val HEADER_DEVICE_ID = "X-Device-Id"
    }
}
