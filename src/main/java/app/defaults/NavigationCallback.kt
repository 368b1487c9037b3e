package app.defaults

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
            0 -> owner.bottomNav?.selectedItemId = 2131363257
            else -> owner.activity?.findNavController(2131362837)
                ?.let { navigateTo(2131361994, "actionPopToOverview(...)", it) }
        }
    }
}
