package af

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/** RxJava's shared no-op functions under the names the callers use: a identity, c empty action, d empty consumer,
 * e the error consumer for a missing onError, g always-true predicate. */
object d_2 {
    @JvmField val a: Function<Any, Any> = Function { it }
    @JvmField val c: Action = Action { }
    @JvmField val d: Consumer<Any> = Consumer { }
    @JvmField val e: Consumer<Throwable> = Consumer { RxJavaPlugins.onError(it) }
    @JvmField val g: Predicate<Any> = Predicate { true }
}
