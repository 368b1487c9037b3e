package functions

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.functions.Functions as RxFunctions

/**
 * RxJava's default callbacks (internal.functions.Functions) under the names the callers use: the no-op
 * action and consumer that doOnNext-style peeks pass for the callbacks they leave out, the error consumer
 * that subscribe() uses when no onError is given, and the always-true predicate.
 */
object Functions {
    @JvmField val EMPTY_ACTION: Action = RxFunctions.EMPTY_ACTION
    @JvmField val NO_OP_ACTION: Action = RxFunctions.EMPTY_ACTION
    @JvmField val emptyAction: Action = RxFunctions.EMPTY_ACTION
    @JvmField val action: Action = RxFunctions.EMPTY_ACTION
    @JvmField val defaultOnComplete: Action = RxFunctions.EMPTY_ACTION

    @JvmField val EMPTY_CONSUMER: Consumer<Any> = RxFunctions.emptyConsumer()
    @JvmField val NO_OP_CONSUMER: Consumer<Any> = RxFunctions.emptyConsumer()
    @JvmField val emptyConsumer: Consumer<Any> = RxFunctions.emptyConsumer()
    @JvmField val consumer: Consumer<Any> = RxFunctions.emptyConsumer()
    @JvmField val EMPTY_HANDLER: Consumer<Any> = RxFunctions.emptyConsumer()

    @JvmField val ON_ERROR_MISSING: Consumer<Throwable> = RxFunctions.ON_ERROR_MISSING
    @JvmField val ON_ERROR: Consumer<Throwable> = RxFunctions.ON_ERROR_MISSING
    @JvmField val DEFAULT_ERROR_HANDLER: Consumer<Throwable> = RxFunctions.ON_ERROR_MISSING
    @JvmField val DEFAULT_ERROR_CONSUMER: Consumer<Throwable> = RxFunctions.ON_ERROR_MISSING
    @JvmField val defaultOnError: Consumer<Throwable> = RxFunctions.ON_ERROR_MISSING

    @JvmField val DEFAULT_PREDICATE: Predicate<Any> = RxFunctions.alwaysTrue()
}
