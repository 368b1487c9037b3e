/*
 * Shows the deposit methods screen as Compose content inside a fragment: onCreateView returns a
 * ComposeView whose content builds DepositComposeContent from that view and this fragment and
 * invokes it with the current composer.
 */
package com.pritatec.money.ui.deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import androidx.compose.runtime.currentComposer
import app.checkout.CheckoutSessionListener
import app.portfolio.compose.DepositComposeContent
import app.ui.base.BaseFragment
import deposit.ui.DepositMethodsViewModel

class DepositFragment : BaseFragment<DepositMethodsViewModel, CheckoutSessionListener>("deposit_screen", true) {

    // A field of its own, as DepositComposeContent reads the lazy itself.
    @JvmField val viewModel = ViewModelLazy(DepositMethodsViewModel::class, { viewModelStore }, { vmProviderFactory }, { defaultViewModelCreationExtras })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        val view = ComposeView(context)
        // A ComposeView composes only once it is attached to a window, so this content first runs
        // after onCreateView has returned.
        view.setContent {
            DepositComposeContent(view, this@DepositFragment).invoke(currentComposer, 0)
        }
        return view
    }
}
