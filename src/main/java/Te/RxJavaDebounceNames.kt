package Te

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit

/** Observable.debounce(timeout, unit, scheduler) under its renamed name: an item passes once the source pauses that long. */
fun <T : Any> Observable<T>.l(timeout: Long, unit: TimeUnit, scheduler: Scheduler): Observable<T> = debounce(timeout, unit, scheduler)
