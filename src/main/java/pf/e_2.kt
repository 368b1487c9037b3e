package pf

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** RxJava's Schedulers under its renamed name: b = computation(), c = io(). */
object e_2 {
    @JvmField
    val b: Scheduler = Schedulers.computation()

    @JvmField
    val c: Scheduler = Schedulers.io()
}
