package ef

import io.reactivex.rxjava3.core.Observable

/** The empty observable. */
object O_2 {
    @JvmField val d: Observable<Any> = Observable.empty()
}
