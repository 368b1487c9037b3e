@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CONFLICTING_OVERLOADS")

package Zf

import java.io.File
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

// OkHttp 4 under the renamed names that the first commit uses: the client builder's fields and
// methods, the client built from it, and the response cache. Each hands on to OkHttp. Callers
// import Zf.*.

/** OkHttpClient.Builder. */
typealias H_2 = OkHttpClient.Builder

/** OkHttpClient. */
typealias I_2 = OkHttpClient

/** okhttp3.Cache. */
typealias f_2 = Cache

/** The client built from the builder (OkHttpClient(builder)). */
fun I_2(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

/**
 * The HTTP response cache in directory. The renamed constructor takes no size, so the cache gets
 * 10 MiB.
 */
fun f_2(directory: File): Cache = Cache(directory, 10L * 1024 * 1024)

/** Builder.addInterceptor. */
fun OkHttpClient.Builder.a(interceptor: Interceptor): OkHttpClient.Builder = addInterceptor(interceptor)

/** Builder.sslSocketFactory(factory, trustManager). */
fun OkHttpClient.Builder.b(sslSocketFactory: SSLSocketFactory, trustManager: X509TrustManager): OkHttpClient.Builder =
    sslSocketFactory(sslSocketFactory, trustManager)

/** The builder's network interceptors (a live list). */
val OkHttpClient.Builder.d: MutableList<Interceptor> get() = networkInterceptors()

/** The builder's response cache. */
var OkHttpClient.Builder.k: Cache?
    get() = this.cache
    set(value) {
        this.cache = value
    }

/** The builder's connect timeout in milliseconds. */
var OkHttpClient.Builder.w: Int
    get() = connectTimeout
    set(value) {
        connectTimeout = value
    }

/** The builder's read timeout in milliseconds. */
var OkHttpClient.Builder.x: Int
    get() = readTimeout
    set(value) {
        readTimeout = value
    }

/** The builder's write timeout in milliseconds. */
var OkHttpClient.Builder.y: Int
    get() = writeTimeout
    set(value) {
        writeTimeout = value
    }
