package Ue

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** RxAndroid's main-thread scheduler holder under its renamed name: a = AndroidSchedulers.mainThread(). */
object b_2 {
    @JvmField
    val a: Scheduler? = AndroidSchedulers.mainThread()
}
