package common

import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/** The NavController of the fragment's navigation host. */
fun Fragment.navController(): NavController = NavHostFragment.findNavController(this)

@JvmName("navControllerOf")
fun navController(fragment: Fragment): NavController = fragment.navController()

/** Navigates along the directions' action, with their arguments. */
fun NavController.navigateTo(directions: NavDirections) {
    navigate(directions)
}

@JvmName("navigateToWith")
fun navigateTo(navController: NavController, directions: NavDirections) {
    navController.navigateTo(directions)
}

/** Navigates along an action that takes no arguments; the label only names the action. */
fun navigateTo(actionId: Int, label: String, navController: NavController) {
    navController.navigateTo(ActionOnlyNavDirections(actionId))
}

fun navigate(navController: NavController, directions: NavDirections) {
    navController.navigate(directions)
}
