/*
 * Adapts one wrapped target to RxJava's Function and Consumer interfaces, with an int type
 * choosing the target's class. apply casts the target by type, invokes it with the input and
 * returns the result as R. accept casts the target the same way, invokes it and drops the result.
 * Type 18 does its own work: it logs a Throwable and builds an ErrorState from a TorraNoPresenter.
 * unregister removes a two-argument function target from ObserverRegistry under that registry's
 * lock.
 */
package session.calls

import logging.Logger
import app.snapshot.ObserverRegistry
import app.ui.ActionHandler
import torrano.ErrorState
import torrano.TorraNoPresenter
import torrano.LandingActionHandler
import torrano.LandingStateHandler
import invest.dradanor.ui.SlidingMiscMapper
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.deposit.ui2.StrategyCashOutFunction
import strategy.cashout.StrategyCashOutMapper
import app.deposit.ui2.StrategyCashOutResultHandler

// Forwards to the wrapped target, chosen by type.
internal class CallbackAdapter<T, R>(private val target: Any?, private val type: Int) : Function<T, R>, Consumer<T> {

  /**
   * Type 13 has no branch of its own in apply or accept; this constructor pairs it with a
   * Function2 target, which is what unregister casts to.
   */
  constructor(function: Function2<*, *, *>) : this(function, 13)

  // Removes the wrapped observer from the registered observers.
  fun unregister() {
    val target = this.target as Function2<*, *, *>
    // The read and the replacement of the observers set happen under one lock, so an update from
    // another thread cannot fall between them and be lost; a target that is not registered leaves
    // the contents unchanged.
    synchronized(ObserverRegistry.lock) {
      ObserverRegistry.observers = ObserverRegistry.observers - target
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun apply(p1: T): R {
    // Each branch casts the target to the class its number stands for, and a target of any other
    // class throws ClassCastException. Numbers with no branch here, including those handled only
    // by accept, reach the StrategyCashOutMapper cast.
    when (type) {
      0 -> return (this.target as SessionApiMapper).invoke(p1) as R
      1 -> return (this.target as SessionApiMapper).invoke(p1) as R
      2 -> return (this.target as SessionApiMapper).invoke(p1) as R
      3 -> return (this.target as SessionApiMapper).invoke(p1) as R
      4 -> return (this.target as ActionHandler).invoke(p1) as R
      5 -> return (this.target as SessionApiMapper).invoke(p1) as R
      6 -> return (this.target as (Any?) -> Any?).invoke(p1) as R
      7 -> return (this.target as SessionApiMapper).invoke(p1) as R
      8 -> return (this.target as SessionApiMapper).invoke(p1) as R
      9 -> return (this.target as SessionApiMapper).invoke(p1) as R
      10 -> return (this.target as TransactionApiCall).invoke(p1) as R
      11 -> return (this.target as SessionApiMapper).invoke(p1) as R
      12 -> return (this.target as (Any?) -> Any?).invoke(p1) as R
      16 -> return (this.target as SlidingMiscMapper).invoke(p1) as R
      17 -> return (this.target as LandingStateHandler).invoke(p1) as R
      // Type 18 takes a Throwable, logs it, and returns an ErrorState built with false and the
      // presenter's tryAgainClicks.
      18 -> {
        p1 as Throwable
        Logger.e(p1, "TorraNoViewModel failed")
        return ErrorState(false, (target as TorraNoPresenter).tryAgainClicks) as R
      }
      else -> return (this.target as StrategyCashOutMapper).invoke(p1) as R
    }
  }

  override fun accept(p1: T) {
    // Numbers with no branch here, including those handled only by apply, reach the
    // SlidingMiscMapper cast.
    when (type) {
      14 -> {
        (this.target as LandingActionHandler).invoke(p1)
        return
      }
      15 -> {
        (this.target as LandingStateHandler).invoke(p1)
        return
      }
      19 -> {
        (this.target as LandingStateHandler).invoke(p1)
        return
      }
      20 -> {
        (this.target as LandingStateHandler).invoke(p1)
        return
      }
      21 -> {
        (this.target as StrategyCashOutFunction).invoke(p1)
        return
      }
      22 -> {
        (this.target as StrategyCashOutFunction).invoke(p1)
        return
      }
      23 -> {
        (this.target as StrategyCashOutResultHandler).invoke(p1)
        return
      }
      24 -> {
        (this.target as StrategyCashOutResultHandler).invoke(p1)
        return
      }
      26 -> {
        (this.target as StrategyCashOutResultHandler).invoke(p1)
        return
      }
      27 -> {
        (this.target as StrategyCashOutResultHandler).invoke(p1)
        return
      }
      28 -> {
        (this.target as ActionHandler).invoke(p1)
        return
      }
      else -> {
        (this.target as SlidingMiscMapper).invoke(p1)
        return
      }
    }
  }
}
