package app.defaults

import android.app.Activity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pritatec.core.utils.ext.mainHandler
import com.pritatec.core.utils.ext.postDelayedSafely

/**
 * Selects a bottom navigation item at once, then pops back to the overview 10 ms later,
 * both on the main handler.
 */
class NavigationBinder {
    var bottomNav: BottomNavigationView? = null
    var activity: Activity? = null

    /**
     * The 10 ms delay orders the pop after the item selection. A field that is still null when its
     * callback runs makes that step do nothing.
     */
    fun scheduleNavigation() {
        mainHandler.postDelayedSafely(0L, NavigationCallback(this, 0))
        mainHandler.postDelayedSafely(10L, NavigationCallback(this, 1))
    }
}
