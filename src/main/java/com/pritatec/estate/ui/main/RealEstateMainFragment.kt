/*
 * Shows an empty Compose screen and acts as a router. Each time it resumes, it reads the
 * navigation args and moves on to the dashboard if the config says the user has invested, or to
 * the landing screen otherwise. Both destinations receive the same args.
 */
package com.pritatec.estate.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.checkout.CheckoutSessionListener
import app.ui.base.BaseFragment
import app.ui.base.ScreenState
import androidx.navigation.fragment.findNavController
import app.ui.common.navigateSafely as navigateSafe

class RealEstateMainFragment :
    BaseFragment<ScreenState, CheckoutSessionListener>(
        screenName = "real_estate_main_screen"
    ) {

    /**
     * This is a lazy delegate, so the arguments bundle is parsed on first read, which happens in
     * onResume.
     */
    private val navArgsLazy by navArgs<RealEstateMainFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                RealEstateMainContent()
            }
        }
    }

    /**
     * This runs on every resume, not only the first, so coming back to this fragment navigates
     * away again.
     */
    override fun onResume() {
        super.onResume()
        if (navArgsLazy.args.config.hasInvested) {
            findNavController().navigateSafe(
                RealEstateMainFragmentDirections.actionRealEstateMainToRealEstateDashboard(navArgsLazy.args)
            )
        } else {
            findNavController().navigateSafe(
                RealEstateMainFragmentDirections.actionRealEstateMainToRealEstateLanding(navArgsLazy.args)
            )
        }
    }
}
