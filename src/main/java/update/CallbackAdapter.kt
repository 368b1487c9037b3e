/*
 * One class stands in for several functional interfaces. Each method casts target to the type its
 * kind implies and forwards its arguments, so a target paired with the wrong kind fails with
 * ClassCastException on the first call. The one-argument mapper casts results to the expected
 * type, while the two- and four-argument mappers demand Pair results. onRefresh ignores kind.
 */
package update

import dependencies.ProfitGraphDispatcher
import deposit.ui.DepositMethodsHandler
import app.deposit.ui.DepositMethodsResult
import app.etfs.config.EtfConfigMapper
import app.etfs.navigation.EtfsMainConfigHandler
import app.etfs.navigation.EtfsMainNavigation
import app.etfs.navigation.EtfsMainViewModel
import invest.strategy.target.StrategyTargetAction
import invest.strategy.target.StrategyTargetObserver
import app.prospectus.ProspectusLoadHandler
import app.strategy2.ZipFunction
import com.pritatec.product.config.EtfConfig
import com.pritatec.residence.ui.tax.ResidenceTaxCallbacks
import app.prospectus.ProspectusContent
import dialogs.DialogPositiveAction
import events.RefreshEvents
import functions.BiMapper
import app.functions.Mapper
import functions.QuadMapper
import functions.ValueConsumer
import invest.dradanor.ui.DradaNorHandler
import logging.Logger
import refresh.RefreshListener
import suitability.result.SuitabilityResultHandler

/**
 * Adapts one of several callback targets to the functional interfaces; [kind] selects the target type.
 */
class CallbackAdapter(val target: Any?, val kind: Int) : ValueConsumer<Any>, RefreshListener,
    BiMapper<Any, Any, Any>, Mapper<Any, Any>, QuadMapper<Any, Any, Any, Any, Any> {

    /**
     * Kinds 3, 9 and 10 are handled; any other kind treats target as a ProspectusLoadHandler.
     */
    override fun apply(value: Any): Any {
        return when (kind) {
            3 -> (target as DepositMethodsHandler).invoke(value) as DepositMethodsResult
            9 -> (target as EtfConfigMapper).invoke(value) as EtfConfig
            10 -> {
                // Kind 10 is an error fallback: it logs the Throwable and returns the view model's
                // stored config instead of a mapped one.
                val error = value as Throwable
                Logger.e(error, "EtfsMainViewModel failed")
                (target as EtfsMainViewModel).configStore.config
            }
            else -> (target as ProspectusLoadHandler).invoke(value) as ProspectusContent
        }
    }

    /**
     * Ignores kind; target must be ResidenceTaxCallbacks.
     */
    override fun apply(first: Any, second: Any): Any {
        return (target as ResidenceTaxCallbacks).invoke(first, second) as Pair<*, *>
    }

    /**
     * Ignores kind; target must be a ZipFunction.
     */
    override fun apply(first: Any, second: Any, third: Any, fourth: Any): Any {
        return (target as ZipFunction).invoke(first, second, third, fourth) as Pair<*, *>
    }

    /**
     * Any kind not listed here, including those used by the mappers, reaches
     * DradaNorHandler.
     */
    override fun accept(value: Any?) {
        val target = this.target
        when (kind) {
            0 -> (target as DialogPositiveAction).invoke(value)
            4, 5, 6 -> (target as DepositMethodsHandler).invoke(value)
            7, 8 -> (target as EtfsMainConfigHandler).invoke(value)
            11, 12 -> (target as EtfsMainNavigation).invoke(value)
            13, 14 -> (target as StrategyTargetAction).invoke(value)
            15, 17, 18, 19 -> (target as StrategyTargetObserver).invoke(value)
            20, 21, 22 -> (target as ProfitGraphDispatcher).invoke(value)
            24, 25, 26, 27 -> (target as SuitabilityResultHandler).invoke(value)
            else -> (target as DradaNorHandler).invoke(value)
        }
    }

    override fun onRefresh() {
        // A null target makes refresh a no-op; otherwise it emits Unit.
        val events = target as RefreshEvents?
        events?.emit(Unit)
    }
}
