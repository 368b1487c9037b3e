package app.dashboard.mapping

import app.ui.common.NavigationActions
import androidx.navigation.fragment.findNavController
import com.pritatec.cash.ui.dashboard.MelviToDashboardFragment
import com.pritatec.faq.ui.list.FaqListArgs

// Argument-less callbacks of the dashboard screen, selected by [actionIndex].
class MelviToDashboardCallback(
    val fragment: MelviToDashboardFragment,
    val actionIndex: Int
) : () -> Any? {

    /**
     * Argument-less counterpart of MelviToDashboardAction. Index 0 returns the notifications
     * view model factory rather than Unit.
     */
    override fun invoke(): Any? {
        return when (actionIndex) {
            0 -> fragment.notificationsViewModelProviderFactory
            // Used as the not-enough-funds dialog callback to open the add-funds screen.
            1 -> {
                // actionMelviToDashboardToAddFunds carries no arguments.
                findNavController(fragment).navigate(R.id.action_melvi_to_dashboard_to_add_funds)
                Unit
            }
            2 -> {
                fragment.retry()
                Unit
            }
            else -> {
                val navController = findNavController(fragment)
                val directions = ActionMelviToDashboardToFaqListFragment(FaqListArgs.SMART_CASH)
                NavigationActions.navigate(navController, directions)
                Unit
            }
        }
    }
}
