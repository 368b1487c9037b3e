package com.pritatec.etfs.ui.dashboard.orders.historical.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.checkout.CheckoutSessionListener
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2
import app.ui.compose.ComposeLambda2

/**
 * Bottom sheet with the details of one past ETF order (or holding), whose ui state comes in the nav
 * args; [ComposeLambda2] kind 9 draws it with a back action that closes the sheet.
 */
class EtfOrdersHistoricalDetailsFragment :
    BaseBottomSheetDialogFragment<BaseViewModel2, CheckoutSessionListener>(4, false, true) {

    /** The lazy itself: the content reads its value on every pass. */
    val navArgs = navArgs<EtfOrdersHistoricalDetailsFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { ComposeLambda2(this@EtfOrdersHistoricalDetailsFragment, 9).invoke(currentComposer, 0) }
        }
}
