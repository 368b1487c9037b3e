/*
 * Navigation state that carries the custom tab arguments for the loans manual.
 */
package app.overview2

import com.pritatec.web.pages.ui.tabs.CustomTabArgs

data class LoansManualState(val args: CustomTabArgs) : OverviewNavigationState() {
    override fun toString(): String = "LoansManual(args=$args)"
}
