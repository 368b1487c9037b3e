package app.ui.common

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The NavController of the nearest NavHostFragment above this fragment. */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)

/** The same lookup, for callers that pass the fragment in. */
@JvmName("findNavControllerOf")
fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

/** Whether the current destination (or a graph above it) has the action [actionId]. */
fun NavController.canNavigate(actionId: Int): Boolean = currentDestination?.getAction(actionId) != null
