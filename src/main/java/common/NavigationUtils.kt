package common

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Navigation lookups under the name their callers use. */
object NavigationUtils {
    /** The NavController of the navigation host that holds [fragment]. */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
