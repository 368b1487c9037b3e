/*
 * Shows the country-prohibited message in a dialog that slides in from the bottom and is drawn
 * with Compose. Back navigation and the content's onDismiss callback both close it through
 * dismiss().
 */
package com.pritatec.signup.ui.personal

import I0.t1_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection

class CountryProhibitedSheet : BaseDialogFragment2(
    screenName = "sign_up_country_prohibited_screen",
    slideDirection = SlideDirection.BOTTOM
) {

    override fun navigateBack() {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code and no layout is inflated, so all of the screen comes from the
        // CountryProhibited composable.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(t1_2.a)
            setContent {
                CountryProhibited(onDismiss = { dismiss() })
            }
        }
    }

}
