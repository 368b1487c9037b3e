package app.overview2

import com.pritatec.cash.ui.MelviToArgs

data class MelviToRoute(val args: MelviToArgs) : OverviewNavigationState() {
    /**
     * Prints "MelviTo" instead of the default data-class name.
     */
    override fun toString(): String = "MelviTo(args=$args)"
}
