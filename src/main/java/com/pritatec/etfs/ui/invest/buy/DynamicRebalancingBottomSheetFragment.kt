/*
 * Shows a bottom sheet where the user picks a BuyActions option and hands the choice back to a
 * LanviLioListener. onAttach resolves the listener, onCreate reads the starting option from the
 * arguments, and onCreateView draws a Compose selector with that option marked. Picking an option
 * stores it, notifies the listener and closes the sheet, so the listener is resolved before any
 * pick can arrive.
 */
package com.pritatec.etfs.ui.invest.buy

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel
import app.checkout.CheckoutSessionListener
import common.FragmentContent
import components.BuyStatusSelector

class DynamicRebalancingBottomSheetFragment :
    BaseBottomSheetDialogFragment<BaseViewModel, CheckoutSessionListener>(4, false, true) {

    private var listener: LanviLioListener? = null
    /**
     * Set in onCreate, which runs before onCreateView reads it; reading it before onCreate throws.
     */
    private lateinit var selectedOption: BuyActions

    override val analyticsScreenName: String
        get() = "dynamic_rebalancing_screen"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first and the activity only as a fallback. This sheet is
        // shown from LanviLioFragment's child manager.
        val parent: Any? = parentFragment ?: activity
        listener = parent as? LanviLioListener
            ?: throw ClassCastException("$parent must implement ${LanviLioListener::class}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or non-BuyActions argument falls back to Smart, matching LanviLioFragment's
        // default.
        selectedOption = arguments?.getSerializable("arg_selected_option") as? BuyActions ?: BuyActions.Smart
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FragmentContent(false) {
                    BuyStatusSelector(selectedOption) { option ->
                        selectedOption = option
                        listener?.onChanged(option)
                        dismiss()
                    }
                }
            }
        }
    }
}
