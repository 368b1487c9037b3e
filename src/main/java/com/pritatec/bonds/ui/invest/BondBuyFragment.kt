/*
 * Hosts the bond buy amount screen as a Compose view inside a dialog fragment. BondBuyProvider
 * kinds 0 and 1 build the two view models. BondBuyActions kinds 0 to 2 and provider kind 2 are
 * passed to the screen as its callbacks.
 */
package com.pritatec.bonds.ui.invest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseDialogFragment2 as BaseDialogFragment
import app.ui.base.SlideDirection
import app.compose.DepositViewModel as CommissionProductInputVm
import app.compose.ProductInvestNavigator as CommissionProductInputVmAssistedFactory
import viewmodel.viewModelsWithCreator

class BondBuyFragment : BaseDialogFragment("bonds_deposit_screen", SlideDirection.RIGHT, 4) {
    /**
     * Both view model providers read this factory, so it must be set before either view model is
     * first read, or an UninitializedPropertyAccessException follows.
     */
    lateinit var vmFactoryProductInvest: CommissionProductInputVmAssistedFactory

    val navArgs: BondBuyFragmentArgs by navArgs()

    val viewModel: BondBuyViewModel by viewModelsWithCreator(BondBuyProvider(this, 0))

    val inputViewModel: CommissionProductInputVm by viewModelsWithCreator(BondBuyProvider(this, 1))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            BondBuyScreenContent(
                viewModel = viewModel,
                inputViewModel = inputViewModel,
                onInputChanged = BondBuyActions(this@BondBuyFragment, 0),
                onContinue = BondBuyActions(this@BondBuyFragment, 1),
                onInfoClick = BondBuyActions(this@BondBuyFragment, 2),
                onBack = BondBuyProvider(this@BondBuyFragment, 2)
            )
        }
    }
}
