package androidx.navigation

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment

// NavController members under the renamed names that the bottom-navigation listeners use; callers import them.

/** The controller itself (the compiled code went through its internal state holder). */
val NavController.b: NavController
    get() = this

/** currentDestination. */
fun NavController.f(): NavDestination? = currentDestination

/** The navigation graph. */
fun NavController.g(): NavGraph = graph

/** The graph's start destination, as StartDestination.a. */
val NavGraph.d: StartDestination
    get() = StartDestination(startDestinationId)

/** The start destination id of a graph. */
class StartDestination(@JvmField val a: Int)

/** navigate(resId, args, navOptions). */
fun NavController.b(resId: Int, args: Bundle?, navOptions: NavOptions?) = navigate(resId, args, navOptions)

/** NavHostFragment's navController. */
fun NavHostFragment.E(): NavController = navController

/** popBackStack(): goes back one destination. */
fun NavController.c(): Boolean = popBackStack()
