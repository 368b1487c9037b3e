package com.pritatec.lei.ui.warning.enter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseBottomSheetDialogFragment
import app.checkout.CheckoutSessionListener

class EnterLeiCodeFragment : BaseBottomSheetDialogFragment<EnterLeiCodeViewModel, CheckoutSessionListener>(4, false, true) {

    /**
     * Public because EnterLeiCodeActions reads and writes this view model's state.
     */
    val viewModel by viewModels<EnterLeiCodeViewModel> { viewModelFactory() }
    val navArgs by navArgs<EnterLeiCodeFragmentArgs>()

    override fun getAnalyticsScreenName(): String = "lei_code_enter_screen"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The whole screen is drawn in Compose, so no XML layout is inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                // EnterLeiCodeActions is a Function0<Unit>, so the instance can be passed wherever
                // a () -> Unit lambda is expected.
                EnterLeiCodeScreenContent(
                    viewModel = viewModel,
                    onCloseClick = { navigateUp() },
                    onTextChanged = EnterLeiCodeActions(this@EnterLeiCodeFragment),
                )
            }
        }
    }
}
