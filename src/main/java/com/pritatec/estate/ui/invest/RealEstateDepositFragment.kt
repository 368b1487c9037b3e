/*
 * A dialog-style fragment that slides in from the right and shows the deposit screen in Compose.
 * Its navigation args and its lazily created DepositViewModel are public because
 * ProductInvestLauncher reads args to build the ViewModel, and DepositActionHandler reads both.
 */
package com.pritatec.estate.ui.invest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.compose.DepositViewModel
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.ui.compose.FragmentViewModelInitializer

class RealEstateDepositFragment :
    BaseDialogFragment2("real_estate_deposit_screen", SlideDirection.RIGHT) {

    val args: RealEstateDepositFragmentArgs by navArgs()

    val vm: DepositViewModel by viewModels {
        // The launcher runs only when the ViewModel is first created and reads args at that point.
        // A ViewModel kept across configuration changes keeps the values it was built with.
        FragmentViewModelInitializer(this, ProductInvestLauncher(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            // The content receives the fragment itself.
            RealEstateDepositContent(this).invoke(currentComposer, 0)
        }
        return composeView
    }
}
