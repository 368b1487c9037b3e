package com.pritatec.core.utils.ext

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.a_2
import androidx.fragment.app.d
import androidx.fragment.app.h
import androidx.fragment.app.g0_2
import androidx.fragment.app.k0_2
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.b
import androidx.navigation.d
import androidx.navigation.f
import androidx.navigation.g
import com.google.android.material.bottomnavigation.BottomNavigationView

import kotlin.jvm.internal.Ref

/**
 * A listener that handles back stack changes in a fragment manager and synchronizes
 * the bottom navigation view selection state.
 *
 * It ensures that:
 * - The given item in the bottom navigation view is selected once no back stack entry
 *   carries [tag] any more.
 * - The navigation controller navigates to its graph's start destination when it has
 *   no current destination.
 *
 * @param suppressSync Flag indicating whether synchronization of the selection is suppressed.
 * @param fragmentManager The fragment manager to listen for back stack changes.
 * @param tag The name of the back stack entry to look for.
 * @param bottomNav The [BottomNavigationView] to update when the back stack changes.
 * @param selectedItemId The menu item ID to select.
 * @param navControllerLiveData LiveData providing access to the current navigation controller.
 */
class BottomNavSyncListener(
    val suppressSync: Ref.BooleanRef,
    val fragmentManager: FragmentManager,
    val tag: String?,
    val bottomNav: BottomNavigationView,
    val selectedItemId: Ref.IntRef,
    val navControllerLiveData: MutableLiveData<NavController?>
) : k0_2 {

    override fun c() {
        // Suppression only skips the reselection; the controller check below still runs.
        if (!suppressSync.element) {
            // This throws when tag is null and sync is not suppressed.
            val rootTag = tag!!
            // Counts the entries in d, plus one for h when it is set. With two entries in d and h
            // present, n is 3 and index 2 resolves to h.
            val n = fragmentManager.d.size + if (fragmentManager.h != null) 1 else 0
            fun getBackstackEntryAt(index: Int): g0_2 {
                return if (index == fragmentManager.d.size) {
                    fragmentManager.h ?: throw IndexOutOfBoundsException()
                } else {
                    fragmentManager.d[index]
                }
            }

            var found = false
            for (i in (0 until n)) {
                val entry = getBackstackEntryAt(i)
                if ((entry as a_2).i == rootTag) {
                    found = true
                    break
                }
            }
            // selectedItemId is reselected only when no entry's name equals rootTag.
            if (!found) {
                bottomNav.setSelectedItemId(selectedItemId.element)
            }
        }

        // This runs on every back stack change, whether or not sync is suppressed.
        val navController = navControllerLiveData.value

        if (navController != null) {
            val controllerState = navController.b
            if (controllerState.f() == null) {
                navController.b(controllerState.g().d.a, null, null)
            }
        }
    }
}
