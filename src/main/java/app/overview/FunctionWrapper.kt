/*
 * Bridges lambdas from across the app to RxJava callback interfaces, so one wrapper class stands
 * in for many. Each override casts delegate to the one type it expects and forwards its arguments.
 * Only the one-argument apply and accept read kind; the other methods ignore it. A wrapper works
 * only through the interface that fits its delegate. Calling another override, or pairing a kind
 * with a different delegate type, throws ClassCastException.
 */
package app.overview

import android.content.IntentFilter
import android.net.ConnectivityManager
import app.bonds.details.BondContent
import app.bonds.details.BondDetailsCallback2
import app.bonds.details.BondDetailsStateMapper
import app.dispatch.PairInputMapper
import app.dispatch3.SingleInputMapper
import app.loans.PriorityFragmentHandler
import app.network.ContextHolder
import app.network.NetworkStateReceiver
import app.network.TaggedPair
import app.pendingpayments.BaseContentHolder
import pendingpayments.PendingPaymentsAction
import app.signup.email.EnterEmailActionHandler
import app.signup.email.EnterEmailViewModelCallback
import com.pritatec.product.config.ZalviZa
import com.pritatec.signup.ui.personal.PersonalInfoArgs
import Te.*

// Adapts a wrapped function to the callback interface it is handed to; kind selects the delegate.
class FunctionWrapper(val delegate: Any, val kind: Int) :
    io.reactivex.rxjava3.functions.Consumer<Any>,
    io.reactivex.rxjava3.functions.Function<Any, Any>,
    io.reactivex.rxjava3.functions.Function3<Any, Any, Any, Any>,
    io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any>,
    io.reactivex.rxjava3.functions.Function4<Any, Any, Any, Any, Any>,
    Te.e_2<Boolean>,
    io.reactivex.rxjava3.functions.Action {
  // Kinds 3, 4, 6 and 7 go to a StrategyFlowFunction, 13 and 20 go to a SingleInputMapper, and any
  // other kind goes to a PendingPaymentsAction. Each result is cast at runtime, so a delegate that
  // returns some other type fails here rather than downstream.
  override fun apply(p0: Any): Any = when (this.kind) {
    3 -> (this.delegate as StrategyFlowFunction).invoke(p0) as SuitabilityStateContent
    4 -> (this.delegate as StrategyFlowFunction).invoke(p0) as SuitabilityStateContent
    6 -> (this.delegate as StrategyFlowFunction).invoke(p0) as SuitabilityStateContent
    7 -> (this.delegate as StrategyFlowFunction).invoke(p0) as SuitabilityStateContent
    13 -> (this.delegate as SingleInputMapper).invoke(p0) as List<*>
    20 -> (this.delegate as SingleInputMapper).invoke(p0) as ZalviZa
    else -> (this.delegate as PendingPaymentsAction).invoke(p0) as List<*>
  }

  override fun apply(p0: Any, p1: Any): Any =
    (this.delegate as PairInputMapper).invoke(p0, p1) as PersonalInfoArgs

  override fun apply(p0: Any, p1: Any, p2: Any, p3: Any): Any =
    (this.delegate as BondDetailsStateMapper).invoke(p0, p1, p2, p3) as BondContent

  // The delegate's result is dropped. Kind 26 and every kind without a case, for example 3, end in
  // the PendingPaymentsAction cast.
  override fun accept(p0: Any?) {
    when (this.kind) {
      0 -> (this.delegate as StrategyFlowFunction).invoke(p0)
      1 -> (this.delegate as StrategyFlowFunction).invoke(p0)
      2 -> (this.delegate as SingleInputMapper).invoke(p0)
      8 -> (this.delegate as EnterEmailActionHandler).invoke(p0)
      9 -> (this.delegate as EnterEmailActionHandler).invoke(p0)
      10 -> (this.delegate as EnterEmailViewModelCallback).invoke(p0)
      11 -> (this.delegate as EnterEmailViewModelCallback).invoke(p0)
      12 -> (this.delegate as EnterEmailViewModelCallback).invoke(p0)
      15 -> (this.delegate as EnterEmailViewModelCallback).invoke(p0)
      16 -> (this.delegate as BondDetailsCallback2).invoke(p0)
      17 -> (this.delegate as BondDetailsCallback2).invoke(p0)
      18 -> (this.delegate as BondDetailsCallback2).invoke(p0)
      19 -> (this.delegate as BondDetailsCallback2).invoke(p0)
      21 -> (this.delegate as BondDetailsCallback2).invoke(p0)
      23 -> (this.delegate as BondDetailsCallback2).invoke(p0)
      25 -> (this.delegate as PriorityFragmentHandler).invoke(p0)
      26 -> (this.delegate as PendingPaymentsAction).invoke(p0)
      else -> (this.delegate as PendingPaymentsAction).invoke(p0)
    }
  }

  // Emits the current connectivity state, then follows connectivity broadcasts until disposed.
  override fun f(emitter: ef.p_2<Boolean>) {
      val owner = this.delegate as ContextHolder

    // The same appContext serves both the service lookup and the receiver registration below.
    val connectivityManager = owner.appContext.getSystemService("connectivity") as ConnectivityManager
    val receiver = NetworkStateReceiver(emitter, owner, connectivityManager)
    val networkInfo = connectivityManager.activeNetworkInfo
    // Gives true only when an active network exists and reports connected; a null
    // activeNetworkInfo gives false.
    emitter.c(networkInfo != null && networkInfo.isConnected)
    u1.a_2.k(
      owner.appContext,
      receiver,
      IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"),
      4,
    )
    val disposable = Ze.a_2(TaggedPair(0, owner, receiver))
    Ze.b_2.d(emitter.d, disposable)
  }

  // Only TripleFactory kinds that return a Triple fit here; kind 2 returns DradaNorCreationArgs
  // and would throw ClassCastException.
  override fun apply(p0: Any, p1: Any, p2: Any): Any =
    (this.delegate as TripleFactory).invoke(p0, p1, p2) as Triple<*, *, *>

  // Ignores kind and stops the pull-to-refresh indicator on the holder's content binding.
  override fun run() {
      val holder = this.delegate as BaseContentHolder
    holder.binding.content.refreshLayout.setRefreshing(false)
  }
}
