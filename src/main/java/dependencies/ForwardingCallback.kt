package dependencies

import kotlinx.coroutines.Deferred
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Function
import com.pritatec.data.user.model.UserDO
import k1.i
import k1.j_2
import app.checkout.util.DeferredCompletion
import notification.TimerLifecycleCallback
import personalinfo.PersonalInfoCallback
import personalinfo.PersonalInfoViewModel
import app.account.settings.AccountSettingsActionHandler
import app.account.settings.AccountSettingsViewModel
import app.strategy2.ZipFunction

// Forwards each callback to the wrapped target, chosen by callbackId
class ForwardingCallback(
    private val target: Any,
    private val callbackId: Int
) : Action,
    Consumer<Any>,
    BiFunction<Any, Any, Any>,
    Function<Any, Any>,
    Function4<Any, Any, Any, Any, Any>,
    j_2 {

    /**
     * Every method dispatches on callbackId to a fixed target type; pairing an id with another
     * target throws ClassCastException. The misc mapper, the withdraw callbacks and handler, the
     * form submit and the two-argument residence callback are one- or two-argument functions,
     * called as such.
     */
    override fun apply(p0: Any): Any = when (callbackId) {
        26 -> (target as PersonalInfoCallback).invoke(p0 as UserDO) as List<*>
        // Id 10's result is discarded and an empty string returned instead.
        10 -> { (target as (Any?) -> Any?).invoke(p0); "" }
        16 -> (target as (Any?) -> Any?).invoke(p0) as SingleSource<*>
        // The form submit (a token to its request) is a one-argument function of the token.
        else -> (target as (String) -> Any?).invoke(p0 as String) as SingleSource<*>
    }

    override fun apply(p0: Any, p1: Any): Any = (target as (Any, Any) -> Any?).invoke(p0, p1) as Pair<*, *>

    override fun apply(p0: Any, p1: Any, p2: Any, p3: Any): Any = (target as ZipFunction).invoke(p0, p1, p2, p3) as Pair<*, *>

    override fun attachCompleter(completer: i): Any {
        val deferred = target as Deferred<*>
        // Hands the completer to the deferred through DeferredCompletion, then returns a fixed
        // description string rather than a result.
        deferred.invokeOnCompletion(DeferredCompletion(completer, deferred))
        return "Deferred.asListenableFuture"
    }

    override fun accept(p0: Any) {
        when (callbackId) {
            18, 17 -> (target as TimerLifecycleCallback).invoke(p0)
            12, 13, 14, 15, 9, 7, 8 -> (target as (Any?) -> Any?).invoke(p0)
            24, 27 -> (target as PersonalInfoCallback).invoke(p0 as UserDO)
            // Ids 1, 2 and 4 reach ProfitGraphDispatcher, whose own actionId picks the branch.
            1, 2, 4 -> (target as ProfitGraphDispatcher).invoke(p0)
            6, 5 -> (target as (Any?) -> Any?).invoke(p0)
            21, 19, 22 -> (target as AccountSettingsActionHandler).invoke(p0)
            else -> (target as PersonalInfoCallback).invoke(p0 as UserDO)
        }
    }

    override fun run() {
        when (callbackId) {
            20 -> (target as AccountSettingsViewModel).state.contentState.loading.set(false)
            // Clears the flag that ProfitGraphDispatcher action 0 sets.
            0 -> (target as PortfolioChartViewModel).state.loading.set(false)
            else -> (target as PersonalInfoViewModel).state.loading.set(false)
        }
    }
}
