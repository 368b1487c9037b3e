/*
 * Binds a fragment to tab arguments so that opening the custom tab becomes a no-argument callback,
 * which the handler posts after a delay.
 */
package app.overview

import app.dispatch4.showCustomTab
import com.pritatec.loans.ui.never.LoansNeverInvestedFragment
import com.pritatec.web.pages.ui.tabs.CustomTabArgs

class LoansNeverInvestedTabAction(
    private val fragment: LoansNeverInvestedFragment,
    private val tabArgs: CustomTabArgs,
) {

    fun onConfirmedTab() {
        fragment.showCustomTab(tabArgs)
    }

}
