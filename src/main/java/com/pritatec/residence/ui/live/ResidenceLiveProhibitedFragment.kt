/*
 * A bottom-sliding dialog whose view is a ComposeView showing ResidenceLiveProhibitedContent. Back
 * navigation and the content's onIWillFix callback both close it with identical arguments.
 */
package com.pritatec.residence.ui.live

import I0.t1_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection

class ResidenceLiveProhibitedFragment : BaseDialogFragment2(
    "residence_live_prohibited_screen",
    SlideDirection.BOTTOM
) {

    override fun navigateBack() {
        close(false, false, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(context = requireContext()).apply {
        setViewCompositionStrategy(t1_2.a)
        setContent {
            // The close arguments match navigateBack, so the button and back navigation dismiss
            // the dialog in the same way.
            ResidenceLiveProhibitedContent(onIWillFix = { close(false, false, false) })
        }
    }
}
