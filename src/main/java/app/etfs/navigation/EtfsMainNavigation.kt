/*
 * Supplies the main ETF fragment's callbacks. Kind 0 builds its view model from the injected
 * providers and the fragment arguments, kind 1 navigates to the dashboard, and any other kind
 * navigates to the landing screen.
 */
package app.etfs.navigation

import com.pritatec.etfs.ui.dashboard.EtfsDashboardArgs
import com.pritatec.etfs.ui.landing.TorraNoArgs
import com.pritatec.etfs.ui.main.EtfsMainFragment
import com.pritatec.etfs.ui.main.EtfsMainFragmentArgs

import retry.RetryDelay
import app.config.ProductConfigRepository
import app.provider.StrategyLazyHolder
import app.scheduler.SchedulerProvider

import common.navController
import app.ui.common.navigateSafely

class EtfsMainNavigation(
    val fragment: EtfsMainFragment,
    val kind: Int
) : (Any) -> Any? {

    override fun invoke(args: Any): Any? = when (kind) {
        0 -> {
            // The injected factory's providers give the schedulers, the product configuration
            // and the data-change streams, in that order.
            val dependencies = fragment.vmFactory.viewModel
            // A new RetryDelay is created for each view model, while the other dependencies come
            // from the providers.
            EtfsMainViewModel(
                schedulers = dependencies.firstProvider.get() as SchedulerProvider,
                repository = dependencies.secondProvider.get() as ProductConfigRepository,
                dataChangesPublisher = dependencies.thirdProvider.get() as StrategyLazyHolder,
                retryDelay = RetryDelay(),
                args = (args as EtfsMainFragmentArgs).getArgs()
            )
        }
        1 -> (args as EtfsDashboardArgs).let {
            // The args object goes unchanged into the navigation action; an argument of another
            // type fails the cast.
            fragment.navController().navigateSafely(EtfsMainToDashboardAction(it))
            Unit
        }
        else -> (args as TorraNoArgs).let {
            fragment.navController().navigateSafely(EtfsMainToLandingAction(it))
            Unit
        }
    }

}
