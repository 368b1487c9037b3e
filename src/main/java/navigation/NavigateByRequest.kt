package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Follows the screen's navigation request: the action and arguments that [directions] hold. */
fun NavController.navigateByRequest(directions: NavDirections) = navigate(directions)
