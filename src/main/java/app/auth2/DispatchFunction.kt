/*
 * Adapts other functions to RxJava's Action, Function, Consumer and Function3 interfaces. The
 * one-argument apply and accept choose the target's type by kind and cast it; the three-argument
 * apply forwards to a three-argument function, and run clears a SessionManager. Which interface an
 * instance can serve depends on its target's type.
 */
package app.auth2

import app.realestate.RealEstateContent
import app.realestate.RealSoldaNexCallbacks
import bridges.ResultCallback
import com.pritatec.data.session.SessionManager
import com.pritatec.product.config.RealEstateConfig
import mappers.ResponseMapper

class DispatchFunction(
    private val target: Any,
    private val kind: Int
) : io.reactivex.rxjava3.functions.Action, io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Function3<Any, Any, Any, Any> {

    /**
     * For example, kind 3 calls a SessionResultFunction and casts the result to Completable, while
     * kind 13 yields a String. Any kind not listed, such as 12, is read as a ResponseMapper that
     * produces a RealEstateConfig. A target of the wrong type throws ClassCastException, and the
     * closing !! throws when the result is null.
     */
    override fun apply(p0: Any): Any {
        return when (kind) {
            1 -> (target as SessionTokenFunction).invoke(p0) as io.reactivex.rxjava3.core.Completable?
            2 -> (target as SessionTokenFunction).invoke(p0) as io.reactivex.rxjava3.core.Completable?
            3 -> (target as SessionResultFunction).invoke(p0) as io.reactivex.rxjava3.core.Completable?
            4 -> (target as SessionTokenFunction).invoke(p0) as io.reactivex.rxjava3.core.Completable?
            5 -> (target as SessionTokenFunction).invoke(p0) as io.reactivex.rxjava3.core.Completable?
            6 -> (target as SessionResultFunction).invoke(p0) as io.reactivex.rxjava3.core.Completable?
            7 -> (target as SessionTokenFunction).invoke(p0) as io.reactivex.rxjava3.core.Completable?
            8 -> (target as SessionResultFunction).invoke(p0) as io.reactivex.rxjava3.core.Completable?
            9 -> (target as SessionTokenFunction).invoke(p0) as io.reactivex.rxjava3.core.Completable?
            10 -> (target as SessionTokenFunction).invoke(p0) as io.reactivex.rxjava3.core.SingleSource<*>?
            11 -> (target as SessionTokenFunction).invoke(p0) as io.reactivex.rxjava3.core.SingleSource<*>?
            13 -> (target as ResponseMapper).invoke(p0) as String?
            14 -> (target as SessionTokenFunction).invoke(p0) as io.reactivex.rxjava3.core.Completable?
            15 -> (target as SessionTokenFunction).invoke(p0) as io.reactivex.rxjava3.core.Completable?
            16 -> (target as SessionTokenFunction).invoke(p0) as io.reactivex.rxjava3.core.SingleSource<*>?
            18 -> (target as SessionTokenFunction).invoke(p0) as io.reactivex.rxjava3.core.SingleSource<*>?
            20 -> (target as SessionTokenFunction).invoke(p0) as io.reactivex.rxjava3.core.Completable?
            21 -> (target as SessionTokenFunction).invoke(p0) as io.reactivex.rxjava3.core.SingleSource<*>?
            else -> (target as ResponseMapper).invoke(p0) as RealEstateConfig?
        }!!
    }

    /**
     * Only kinds 12, 17, 19, 22 to 24, 26 and 28 get their own target type here. Every other kind,
     * 1 to 11 included, treats the target as a ResultCallback, and any return value is dropped.
     */
    override fun accept(p0: Any) {
        when (kind) {
            12 -> (target as SessionTokenFunction).invoke(p0)
            17 -> (target as SessionTokenFunction).invoke(p0)
            19 -> (target as SessionTokenFunction).invoke(p0)
            22 -> (target as RealSoldaNexCallbacks).invoke(p0)
            23 -> (target as RealSoldaNexCallbacks).invoke(p0)
            24 -> (target as RealSoldaNexCallbacks).invoke(p0)
            26 -> (target as RealSoldaNexCallbacks).invoke(p0)
            28 -> (target as RealSoldaNexCallbacks).invoke(p0)
            else -> (target as ResultCallback).invoke(p0)
        }
    }

    /**
     * Ignores kind; the target must always be the dashboard screen mapper (a three-argument function).
     */
    override fun apply(p0: Any, p1: Any, p2: Any): Any {
        // The result is cast to RealEstateContent, so a function that returns anything else throws
        // ClassCastException.
        @Suppress("UNCHECKED_CAST")
        return (target as (Any, Any, Any) -> Any).invoke(p0, p1, p2) as RealEstateContent
    }

    // Clears the stored session and the cached user data
    override fun run() {
        // Kind is ignored here, and the target must be a SessionManager.
        val sessionManager = target as SessionManager
        // Locking the manager keeps other code synchronized on the same instance from running
        // while it is cleared.
        synchronized(sessionManager) {
            // The session's stores (the token and its timestamp among them) are cleared together.
            sessionManager.clear()
        }
    }
}
