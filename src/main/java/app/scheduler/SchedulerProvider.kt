package app.scheduler

import io.reactivex.rxjava3.core.Scheduler

/**
 * Gives the schedulers that the app's Rx chains subscribe and observe on: work on the io
 * scheduler, results on the main thread. Tests hand in their own.
 */
interface SchedulerProvider {
    fun ioScheduler(): Scheduler

    fun mainThreadScheduler(): Scheduler

    // The main-thread and io schedulers under the other names their callers use.
    fun mainScheduler(): Scheduler = mainThreadScheduler()

    fun handlerScheduler(): Scheduler = mainThreadScheduler()

    fun observeScheduler(): Scheduler = mainThreadScheduler()

    fun subscribeScheduler(): Scheduler = ioScheduler()

    fun io(): Scheduler = ioScheduler()

    fun background(): Scheduler = ioScheduler()

    fun main(): Scheduler = mainThreadScheduler()

    fun mainThread(): Scheduler = mainThreadScheduler()

    fun ui(): Scheduler = mainThreadScheduler()

    // The io and main-thread schedulers read as properties by other callers.
    val ioScheduler: Scheduler get() = ioScheduler()

    val mainThreadScheduler: Scheduler get() = mainThreadScheduler()

    val io: Scheduler get() = io()

    val mainThread: Scheduler get() = mainThread()
}
