package com.pritatec.estate.ui.dashboard.breakdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import app.checkout.CheckoutSessionListener
import app.ui.base.BaseViewModel2 as EmptyViewModel

/**
 * Real estate profit breakdown fragment.
 *
 * Shows the profit breakdown passed in the navigation arguments in a Compose view.
 */
internal class RealEstateProfitBreakdownFragment :
    BaseFragment<EmptyViewModel, CheckoutSessionListener>("real_estate_profit_breakdown_screen", 2) {
    /**
     * Read from the fragment's navigation arguments, which must contain breakdownArgs.
     */
    val navArgs by navArgs<RealEstateProfitBreakdownFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The screen is built in code as a Compose view, with no XML layout.
        return ComposeView(requireContext()).apply {
            setContent {
                EstateTheme {
                    // Closing the sheet navigates back from this fragment.
                    RealEstateProfitBreakdownBottomSheet(
                        args = navArgs.args,
                        closeAction = ::navigateBack
                    )
                }
            }
        }
    }
}
