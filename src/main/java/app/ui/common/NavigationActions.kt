package app.ui.common

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation

/** Navigation by generated directions, from a NavController or from a view inside a NavHost. */
object NavigationActions {

    @JvmStatic
    fun navigate(controller: NavController, directions: NavDirections) {
        controller.navigate(directions)
    }

    @JvmStatic
    fun execute(controller: NavController, directions: NavDirections) = navigate(controller, directions)

    /**
     * Navigates only when the current destination (or a graph above it) knows the action, so that
     * a second tap after the screen already moved on does nothing instead of throwing.
     */
    @JvmStatic
    fun navigateSafely(controller: NavController, directions: NavDirections) {
        if (controller.currentDestination?.getAction(directions.actionId) != null) {
            controller.navigate(directions)
        }
    }

    @JvmStatic
    fun findNavController(view: View): NavController = Navigation.findNavController(view)

    @JvmStatic
    fun navController(view: View): NavController = Navigation.findNavController(view)
}
