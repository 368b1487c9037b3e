package app.defaults

import com.finance.investing.pritatec.R
import androidx.navigation.findNavController
import common.navigateTo

/**
 * Mode 0 selects a bottom navigation item; any other mode pops back to the overview.
 */
class NavigationCallback(val owner: NavigationBinder, val mode: Int) : () -> Unit {

    /**
     * Both branches use safe calls, so a null bottomNav, activity or nav controller turns the step
     * into a no-op.
     */
    override fun invoke() {
        when (mode) {
            0 -> owner.bottomNav?.selectedItemId = R.id.main_nav_overview
            else -> owner.activity?.findNavController(R.id.splashNavHostFragment)
                ?.let { navigateTo(R.id.action_pop_to_overview, "actionPopToOverview(...)", it) }
        }
    }
}
