package streams

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * Retrofit's RxJava 3 call adapter, as the app graph builds it (ComponentFactory2 kind 10) and adds it
 * to the app's Retrofit: API methods return Single, Completable and Observable. Calls run on the
 * thread that subscribes, since the repositories pick their schedulers themselves. [kind] is the
 * variant number its caller builds it with.
 */
class EventStream(val kind: Int) : CallAdapter.Factory() {
    private val factory = RxJava3CallAdapterFactory.createSynchronous()

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
        factory.get(returnType, annotations, retrofit)
}
