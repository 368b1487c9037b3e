package com.pritatec.bonds.ui.dashboard

import androidx.compose.ui.platform.ComposeView
import links.openLink
import app.popup.NoticeDialogFragment
import androidx.navigation.fragment.findNavController
import com.pritatec.lei.ui.warning.enter.EnterLeiCodeFragment
import com.pritatec.money.ui.deposit.DepositFragment

/**
 * Runs one of several deferred actions, chosen by [caseId], on the two captured arguments.
 */
class DashboardDeferredAction(val caseId: Int, val firstArg: Any?, val secondArg: Any?) : () -> Any? {
    /**
     * Each case casts firstArg and secondArg to the types it needs, so a wrong pairing throws
     * ClassCastException. The result is the case's value, or Unit for cases that only act.
     */
    override fun invoke() = when (caseId) {
        1 -> {
            val fragment = secondArg as EnterLeiCodeFragment
            val text = fragment.getString(2132018086)
            val dialogFragment = firstArg as NoticeDialogFragment
            dialogFragment.show(text)
            // The first pop leaves this screen. The loop then pops popBackStackAmount more
            // entries, so an amount of 2 removes three in all, and zero or less removes only this
            // one.
            findNavController(fragment).popBackStack()

            for (i in 0 until fragment.navArgs.args.popBackStackAmount) {
                findNavController(fragment).popBackStack()
            }
        }
        11 -> {
            val url = (secondArg as DepositFragment).getString(2132017899)
            openLink(firstArg as ComposeView, url)
            Unit
        }
        // The other kinds, which nothing in the tree builds, stand in DashboardDeferredActionOutlines.kt (not built).
        else -> throw IllegalArgumentException("DashboardDeferredAction kind $caseId")
    }
}
