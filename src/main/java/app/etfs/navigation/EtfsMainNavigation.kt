package app.etfs.navigation

import com.pritatec.etfs.ui.dashboard.EtfsDashboardArgs
import com.pritatec.etfs.ui.landing.TorraNoArgs
import com.pritatec.etfs.ui.main.EtfsMainFragment
import com.pritatec.etfs.ui.main.EtfsMainFragmentArgs

import retry.RetryDelay

import common.navController
import app.ui.common.navigateSafely

/**
 * kind 0 builds EtfsMainViewModel, kind 1 navigates to the dashboard, and any other value
 * navigates to the landing screen.
 */
class EtfsMainNavigation(
    val fragment: EtfsMainFragment,
    val kind: Int
) : (Any) -> Any? {

    override fun invoke(args: Any): Any? = when (kind) {
        0 -> {
            // component() must be an EtfsMainComponent, or this cast throws.
            val dependencies = (fragment.component() as EtfsMainComponent).dependencies
            EtfsMainViewModel(
                schedulers = dependencies.schedulers.get(),
                repository = dependencies.repository.get(),
                dataChangesPublisher = dependencies.dataChangesPublisher.get(),
                retryDelay = RetryDelay(),
                args = (args as EtfsMainFragmentArgs).getArgs()
            )
        }
        // args must have the type that this kind casts to. The navigation branches return Unit.
        1 -> (args as EtfsDashboardArgs).let {
            fragment.navController().navigateSafely(EtfsMainToDashboardAction(it))
            Unit
        }
        else -> (args as TorraNoArgs).let {
            fragment.navController().navigateSafely(EtfsMainToLandingAction(it))
            Unit
        }
    }

}
