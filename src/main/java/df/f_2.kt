package df

import io.reactivex.rxjava3.core.Completable

/** The completable that completes at once (CompletableEmpty's instance) under its renamed name: b. */
object f_2 {
    @JvmField
    val b: Completable = Completable.complete()
}
