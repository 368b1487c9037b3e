/*
 * Renders the funds tab with Compose. The fragment's view is a ComposeView that collects the view
 * model's state flow. Each state value, the view itself and the Scaffold padding go to
 * FundsTabScreenContent.
 */
package com.pritatec.money.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import app.checkout.CheckoutSessionListener

internal class FundsTabFragment : BaseFragment<FundsTabViewModel, CheckoutSessionListener>(
    screenName = "funds_tab_screen",
    keepInsets = true,
) {

    /**
     * Built through the base class's factory. viewModels scopes it to this fragment, so it
     * outlives configuration changes.
     */
    val viewModel: FundsTabViewModel by viewModels { vmProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            val state = viewModel.stateObservable.collectAsState()
            Scaffold {
                // The ComposeView is passed so the content can look up the NavController from it.
                FundsTabScreenContent(composeView, this@FundsTabFragment, state, it)
            }
        }
        return composeView
    }
}
