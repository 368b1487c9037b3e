/*
 * Inflates layout/activity_main with no parent and keeps its root CoordinatorLayout and bottom
 * navigation bar, so the activity can set the root as its content and reach the bar directly.
 */
package com.finance.investing.pritatec.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.finance.investing.pritatec.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/** View binding of layout/activity_main: the snackbar anchor [container] and the [bottomNav] bar. */
class ActivityMainBinding private constructor(
    val container: CoordinatorLayout,
    val bottomNav: BottomNavigationView,
) : ViewBinding {

    override fun getRoot(): View = container

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMainBinding {
            // The cast fails with a ClassCastException if the layout's root is not a
            // CoordinatorLayout.
            val root = inflater.inflate(R.layout.activity_main, null, false) as CoordinatorLayout
            // The !! turns a layout without a bottomNav view into a failure here rather than a
            // later null use.
            return ActivityMainBinding(root, root.findViewById<BottomNavigationView>(R.id.bottomNav)!!)
        }
    }
}
