package dependencies

import Af.Q_2
import Af.w
import io.reactivex.rxjava3.core.SingleSource as q_2
import io.reactivex.rxjava3.functions.Action as a_2
import io.reactivex.rxjava3.functions.BiFunction as b_2
import io.reactivex.rxjava3.functions.Consumer as c_2
import io.reactivex.rxjava3.functions.Function4 as e_2
import io.reactivex.rxjava3.functions.Function as g_2
import invest.dradanor.ui.SlidingMiscMapper
import com.pritatec.residence.ui.tax.ResidenceTaxCallbacks
import k1.i
import k1.j_2
import app.checkout.util.DeferredCompletion
import notification.TimerLifecycleCallback
import personalinfo.PersonalInfoCallback
import personalinfo.PersonalInfoViewModel
import app.account.settings.AccountSettingsActionHandler
import app.account.settings.AccountSettingsViewModel
import stats.StatsLambda
import app.strategy2.ZipFunction
import app.currency.input.WithdrawFragmentHandler
import app.currency.input.WithdrawViewModelCallbacks

// Forwards each callback to the wrapped target, chosen by callbackId
class ForwardingCallback(
    private val target: Any,
    private val callbackId: Int
) : a_2,
    c_2<Any>,
    b_2<Any, Any, Any>,
    g_2<Any, Any>,
    e_2<Any, Any, Any, Any, Any>,
    j_2 {

    /**
     * Every method dispatches on callbackId to a fixed target type; pairing an id with another
     * target throws ClassCastException.
     */
    override fun apply(p0: Any): Any = when (callbackId) {
        26 -> (target as PersonalInfoCallback).invoke(p0) as List<*>
        // Id 10's result is discarded and an empty string returned instead.
        10 -> { (target as SlidingMiscMapper).invoke(p0); "" }
        16 -> (target as WithdrawViewModelCallbacks).invoke(p0) as q_2<*>
        else -> (target as StatsLambda).invoke(p0) as q_2<*>
    }

    override fun apply(p0: Any, p1: Any): Any = (target as ResidenceTaxCallbacks).invoke(p0, p1) as Pair<*, *>

    override fun apply(p0: Any, p1: Any, p2: Any, p3: Any): Any = (target as ZipFunction).invoke(p0, p1, p2, p3) as Pair<*, *>

    override fun attachCompleter(completer: i): Any {
        val deferred = target as Q_2<*>
        // Hands the completer to the deferred through DeferredCompletion, then returns a fixed
        // description string rather than a result.
        deferred.w(DeferredCompletion(completer, deferred))
        return "Deferred.asListenableFuture"
    }

    override fun accept(p0: Any?) {
        when (callbackId) {
            18, 17 -> (target as TimerLifecycleCallback).invoke(p0)
            12, 13, 14, 15, 9, 7, 8 -> (target as WithdrawViewModelCallbacks).invoke(p0)
            24, 27 -> (target as PersonalInfoCallback).invoke(p0)
            // Ids 1, 2 and 4 reach ProfitGraphDispatcher, whose own actionId picks the branch.
            1, 2, 4 -> (target as ProfitGraphDispatcher).invoke(p0)
            6, 5 -> (target as WithdrawFragmentHandler).invoke(p0)
            21, 19, 22 -> (target as AccountSettingsActionHandler).invoke(p0)
            else -> (target as PersonalInfoCallback).invoke(p0)
        }
    }

    override fun run() {
        when (callbackId) {
            20 -> (target as AccountSettingsViewModel).viewState.loadingState.loading.set(false)
            // Clears the flag that ProfitGraphDispatcher action 0 sets.
            0 -> (target as PortfolioChartViewModel).state.loading.set(false)
            else -> (target as PersonalInfoViewModel).viewState.loading.set(false)
        }
    }
}
