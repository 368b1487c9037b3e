/*
 * Turns one fragment into two one-argument callbacks, chosen by kind. Kind 0 turns the fragment's
 * navigation args into a new EtfCreateViewModel, taking each collaborator from a provider held by
 * the fragment's view-model factory. Any other kind turns an InfoModel into a confirmation dialog
 * with its title, its message and a single OK button.
 */
package app.etf.strategy

import app.analytics4.AnalyticsTracker
import app.config.ProductConfigRepository
import com.pritatec.etfs.ui.create.EtfCreateFragment
import com.pritatec.etfs.ui.create.EtfCreateFragmentArgs
import app.remote.Dependencies
import app.ui.common.UiHelpers
import ui.info.InfoModel
import di.providers.SupplierProvider
import kotlin.Function1
import app.popup.PopupButton
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.api.factory.ServiceFactory
import app.provider.StrategyLazyHolder
import app.etf.strategy.Config2
import app.etf.strategy.EtfStrategyProvider as EtfCreateAssistedFactory

class EtfCreateCallbacks(val fragment: EtfCreateFragment, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            val fragmentArgs = it as EtfCreateFragmentArgs
            // The factory must be an EtfStrategyProvider, or the cast throws. Its dependencies
            // supply every provider read below.
            val factory = fragment.viewModelFactory() as EtfCreateAssistedFactory
            val args = fragmentArgs.args
            val dependencies = factory.dependencies
            // Each provider's get runs on every invocation, and its result is cast to the
            // constructor's parameter type, so the argument order here must match the
            // constructor's. A new RetryDelay is created each time.
            EtfCreateViewModel(
                (dependencies.schedulerProvider as SupplierProvider).get() as SchedulerProvider,
                (dependencies.etfDependencies as SupplierProvider).get() as Dependencies,
                (dependencies.accessTokenProvider as SupplierProvider).get() as ProductConfigRepository,
                (dependencies.mapperProvider as Config2).get() as EtfCreateMapper,
                (dependencies.analyticsFactory as ServiceFactory).get() as AnalyticsTracker,
                (dependencies.strategyHolder as SupplierProvider).get() as StrategyLazyHolder,
                RetryDelay(),
                args,
            )
        }
        else -> {
            val info = it as InfoModel
            // requireActivity throws if the fragment is not attached, so this branch must run
            // while it is.
            val activity = fragment.requireActivity()
            val title = info.title
            val message = info.message
            val okText = activity.getString(2132018972)
            val okButton = PopupButton(
                okText,
                com.google.android.gms.internal.mlkit_vision_common.a_2.e(okText, "getString(...)"),
            )
            UiHelpers.showConfirmationDialog(
                activity, title, message, okButton, null, true, null, false,
            )
            Unit
        }
    }
}
