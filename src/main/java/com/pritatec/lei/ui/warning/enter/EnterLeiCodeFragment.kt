/*
 * Shows the LEI code entry as a bottom sheet whose view is a ComposeView built around this
 * fragment. EnterLeiCodeActions reaches the sheet through it, calling navigateUp to close it or
 * clearing the input error in viewModel's state.
 */
package com.pritatec.lei.ui.warning.enter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseBottomSheetDialogFragment
import app.checkout.CheckoutSessionListener

class EnterLeiCodeFragment : BaseBottomSheetDialogFragment<EnterLeiCodeViewModel, CheckoutSessionListener>(4, false, true) {

    /**
     * Created by the base class's vmProviderFactory; public so the callbacks can reach it.
     */
    val viewModel by viewModels<EnterLeiCodeViewModel> { vmProviderFactory }
    val navArgs by navArgs<EnterLeiCodeFragmentArgs>()

    override val analyticsScreenName: String = "lei_code_enter_screen"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Every call builds a fresh ComposeView.
        return ComposeView(requireContext()).apply {
            setContent {
                // The compiled screen content: the close, text-changed and confirm callbacks around the screen.
                EnterLeiCodeScreenContent(this@EnterLeiCodeFragment).invoke(currentComposer, 0)
            }
        }
    }
}
