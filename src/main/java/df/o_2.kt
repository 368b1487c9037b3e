package df

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.functions.Supplier

/** A completable turned into a single: the supplier's value on completion, or the given value when there is no supplier. */
class o_2(private val source: CompletableSource, private val supplier: Supplier<*>?, private val value: Any?) : Single<Any>() {
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        val completable = Completable.wrap(source)
        val result = if (supplier != null) completable.toSingle { supplier.get() } else completable.toSingleDefault(value!!)
        result.subscribe(observer)
    }
}
