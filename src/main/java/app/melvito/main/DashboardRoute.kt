/*
 * CurrencyHolder.mapContent picks this route when the account holds enough funds or the user has
 * already invested.
 */
package app.melvito.main

import com.pritatec.cash.ui.MelviToArgs
import tabs.UiHelpers

/** Route to the dashboard. */
data class DashboardRoute(val melviToArgs: MelviToArgs) : UiHelpers(0) {
    override fun toString(): String = "Dashboard(melviToArgs=$melviToArgs)"
}
