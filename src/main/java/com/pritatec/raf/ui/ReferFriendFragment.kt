package com.pritatec.raf.ui

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseBottomSheetDialogFragment
import di.ReferralViewModelFactory
import event.ReferFriendEvent
import app.functions.ReferFriendComposable
import app.functions.ReferralViewModel

class ReferFriendFragment : BaseBottomSheetDialogFragment<ReferralViewModel, ReferFriendEvent>(6, true, false) {

    /**
     * Must be assigned before viewModel is first read, because the lazy viewModels delegate reads
     * it then and an unassigned lateinit throws.
     */
    lateinit var viewModelFactory: ReferralViewModelFactory

    val viewModel: ReferralViewModel by viewModels { viewModelFactory }

    override fun getAnalyticsScreenName(): String = "raf_main_screen"

    override fun isSkipCollapsed() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // All of the sheet's content is rendered by Compose, so no layout is inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                ReferFriendComposable(this@ReferFriendFragment)
            }
        }
    }
}
