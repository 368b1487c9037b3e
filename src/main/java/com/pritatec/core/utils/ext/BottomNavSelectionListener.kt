package com.pritatec.core.utils.ext

import app.provider2.AnalyticsManager
import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.A0_2
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.a_2
import androidx.fragment.app.m0_2
import androidx.fragment.app.E
import androidx.fragment.app.P
import androidx.fragment.app.x
import androidx.navigation.E
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * Listener that switches the navigation host fragments and updates the shared selection state
 * when a bottom navigation item is selected.
 *
 * @param fragmentManager The FragmentManager that holds the navigation host fragments.
 * @param fragmentTags Map of item IDs to their corresponding fragment tags.
 * @param selectedTag The currently selected fragment tag, updated upon navigation.
 * @param analytics Analytics manager used to log user interactions with bottom navigation.
 * @param defaultTag Tag of the default fragment.
 * @param isDefaultSelected Set to whether the default item is the selected one.
 * @param destinationLiveData LiveData holding the navigation controller of the selected host.
 */
class BottomNavSelectionListener(
    val fragmentManager: FragmentManager,
    val fragmentTags: SparseArray<String>,
    val selectedTag: Ref.ObjectRef<String?>,
    val analytics: AnalyticsManager,
    val defaultTag: String,
    val isDefaultSelected: Ref.BooleanRef,
    val destinationLiveData: MutableLiveData<NavController?>
) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Returning false keeps the bar on its previous item, and none of the shared state below
        // changes.
        if (fragmentManager.P()) return false
        val fragmentTag = fragmentTags[item.itemId]

        // Tapping the tab that is already selected returns false without logging or building a
        // transaction.
        if (selectedTag.element != fragmentTag) {
            // This throws if the item ID has no entry in fragmentTags while a tag is currently
            // selected.
            fragmentTag!!

            // The first match wins, so a tag containing both "0" and "1" maps to Overview. A tag
            // with none of the three digits logs an empty name.
            val tabName = when {
                fragmentTag.contains("0") -> "Overview"
                fragmentTag.contains("1") -> "Money"
                fragmentTag.contains("2") -> "Account"
                else -> ""
            }
            analytics.sendEvent(
                mapOf("Destination" to tabName),
                "bottom_navigation_tap"
            )

            // Pops the back stack entry named after the default tag.
            fragmentManager.x(m0_2(fragmentManager, defaultTag, -1, 1), false)

            val selectedFragment = fragmentManager.E(fragmentTag) as NavHostFragment

            // For the default tab, no transaction is built, and only the shared state below is
            // updated.
            if (defaultTag != fragmentTag) {
                val transaction = a_2(fragmentManager)
                transaction.b(A0_2(selectedFragment, 7))
                transaction.o(selectedFragment)
                // The default host is passed to k once for each tag other than the selected one.
                // With three tags, that is two calls.
                for (index in 0 until fragmentTags.size()) {
                    if (fragmentTags.valueAt(index) != fragmentTag) {
                        transaction.k(fragmentManager.E(defaultTag)!!)
                    }
                }
                // This is the same defaultTag that the pop above looks for.
                transaction.c(defaultTag)
                transaction.b = 2130772026
                transaction.c = 2130772027
                transaction.d = 2130772028
                transaction.e = 2130772029
                transaction.p = true
                transaction.h()
            }

            // This runs for the default tab as well, after any transaction has been committed.
            selectedTag.element = fragmentTag
            isDefaultSelected.element = fragmentTag == defaultTag
            destinationLiveData.value = selectedFragment.E()

            return true
        } else {
            return false
        }
    }
}
