/*
 * Hosts the referral bottom sheet as Compose content. onCreateView returns a ComposeView that
 * collects the view model's state flow into ReferFriendScreen, along with share, copy and dismiss
 * callbacks and the view model's refresh and retry subjects.
 */
package com.pritatec.raf.ui

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.helpers.UiHelpers
import app.checkout.CheckoutSessionListener
import app.functions.ReferralViewModel
import timber.log.Timber

class ReferFriendFragment : BaseBottomSheetDialogFragment<ReferralViewModel, CheckoutSessionListener>(6, true, false) {

    /** Built by the vmProviderFactory that the injector sets. */
    val viewModel: ReferralViewModel by viewModels { vmProviderFactory }

    override val analyticsScreenName: String? = "raf_main_screen"

    override fun isSkipCollapsed() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The delegated read makes each new state emission recompose this block and call
                // ReferFriendScreen again with the latest value.
                val state by viewModel.stateHolder.collectAsState()
                // Arguments are positional, so this order must match ReferFriendScreen's parameter
                // order.
                ReferFriendScreen(
                    state,
                    ::shareLink,
                    { link -> UiHelpers.copyToClipboard(this, link) },
                    ::dismiss,
                    viewModel.refreshSubject,
                    viewModel.retrySubject,
                )
            }
        }
    }

    /**
     * Shares the referral link: the tap is tracked before the chooser opens, and a chooser that
     * can't start is logged and shown as a toast.
     */
    private fun shareLink(text: String) {
        analyticsManager.track(null, "raf_share_link_button_tapped")
        // A plain-text ACTION_SEND carrying the link lets any app that accepts shared text receive
        // it.
        val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text).setType("text/plain")
        try {
            // A null title leaves the chooser's heading to the system.
            startActivity(Intent.createChooser(intent, null))
        } catch (e: Exception) {
            Timber.e(e, "Failed to open implicit intent with chooser: $intent")
            // requireContext throws if the fragment is no longer attached when the failure
            // happens.
            Toast.makeText(requireContext(), 2132018959, Toast.LENGTH_SHORT).show()
        }
    }
}
