@file:JvmName("Routing")

package routing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController

/**
 * Follows the navigation action [actionId], which carries no arguments; [name] is the action's
 * name as the Directions class gives it.
 */
fun navigateTo(actionId: Int, name: String, navController: NavController) {
    navController.navigate(ActionOnlyNavDirections(actionId))
}
