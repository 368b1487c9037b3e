package hf

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleOnSubscribe

/** RxJava's SingleCreate: a single whose source emits its one value or error through the emitter. */
class j_2<T : Any>(private val source: SingleOnSubscribe<T>) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        create(source).subscribe(observer)
    }
}
