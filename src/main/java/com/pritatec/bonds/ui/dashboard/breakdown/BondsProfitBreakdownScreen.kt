/*
 * Hosts the bond profit breakdown sheet in a fragment: typed navigation arguments supply the
 * breakdown and a string resource supplies the title, and both go to the composable of the same
 * name.
 */
package com.pritatec.bonds.ui.dashboard.breakdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.checkout.CheckoutSessionListener
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2

class BondsProfitBreakdownScreen : BaseFragment<BaseViewModel2, CheckoutSessionListener>("bonds_profit_breakdown_screen", 2) {

    /**
     * The navArgs delegate resolves lazily on first access, which happens inside setContent, so
     * the arguments are read when the content is composed.
     */
    val navArgs by navArgs<BondsProfitBreakdownScreenArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // No layout is inflated; all content is drawn through this ComposeView under
        // PritatecBondsTheme.
        return ComposeView(requireContext()).apply {
            setContent {
                PritatecBondsTheme {
                    // Closing the sheet navigates back from this fragment.
                    BondsProfitBreakdownScreen(
                        breakdown = navArgs.args,
                        actionSheetTitle = getString(com.pritatec.bonds.R.string.bonds_profit_breakdown_title),
                        onClose = ::navigateBack
                    )
                }
            }
        }
    }
}
