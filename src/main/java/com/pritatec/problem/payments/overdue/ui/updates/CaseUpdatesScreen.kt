/*
 * Shows case updates in a bottom sheet whose content is drawn with Compose from the state carried
 * in the navigation arguments. The view returned is a ComposeView that renders CaseUpdatesSection
 * with that state.
 */
package com.pritatec.problem.payments.overdue.ui.updates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2
import app.checkout.CheckoutSessionListener

class CaseUpdatesScreen : BaseBottomSheetDialogFragment<BaseViewModel2, CheckoutSessionListener>(6, true, false) {

    override val analyticsScreenName: String = "overdue_case_updates_screen"

    override fun isSkipCollapsed(): Boolean = false

    /**
     * The navArgs delegate reads the fragment arguments lazily, on first access, which here
     * happens when the content is composed.
     */
    internal val navArgs by navArgs<CaseUpdatesScreenArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CaseUpdatesSection(uiState = navArgs.args.uiState)
        }
    }
}
