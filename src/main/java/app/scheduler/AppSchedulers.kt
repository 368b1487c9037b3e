package app.scheduler

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import pf.e_2

/**
 * mainThreadScheduler throws NullPointerException rather than return null when AndroidSchedulers.mainThread() is null.
 */
object AppSchedulers : SchedulerProvider {
    override fun ioScheduler(): Scheduler = e_2.c

    override fun mainThreadScheduler(): io.reactivex.rxjava3.core.Scheduler =
        AndroidSchedulers.mainThread() ?: throw NullPointerException("scheduler == null")

    /** The main-thread scheduler under the name the main screen's view model observes on. */
    fun createWorker(): Scheduler = mainThreadScheduler()
}
