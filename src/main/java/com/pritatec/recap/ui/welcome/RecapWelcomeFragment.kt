/*
 * Shows the recap welcome screen as a bottom sheet dialog. It logs a screen event when the
 * fragment is created, then inflates the data-bound layout and hands the fragment to the binding.
 * Before returning the root view, it stores a flag in the repository's preferences saying the
 * screen was shown.
 */
package com.pritatec.recap.ui.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.story.analytics.StoryScreenTracker
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2
import app.checkout.CheckoutSessionListener
import app.recap.RecapRepository
import app.recap.binding.RecapWelcomeFragmentBinding
import javax.inject.Inject

class RecapWelcomeFragment :
    BaseBottomSheetDialogFragment<BaseViewModel2, CheckoutSessionListener>(6, true, false) {
    val navArgs: RecapWelcomeFragmentArgs by navArgs()

    @Inject
    lateinit var analytics: StoryScreenTracker
    @Inject
    lateinit var repository: RecapRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs right after super.onCreate, so analytics must already be injected by this
        // point. The event is logged again whenever the fragment is recreated.
        analytics.analytics.logEvent(null, "recap_welcome_screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The flag is written on every inflation, before the root view is returned. The screen
        // therefore counts as shown even if the sheet is dismissed at once.
        return RecapWelcomeFragmentBinding.inflate(inflater).apply {
            // Sets the layout's fragment variable, so its binding expressions can reach this
            // fragment's members.
            fragment = this@RecapWelcomeFragment
        }.also {
            // Remember that the recap welcome screen has been shown
            repository.preferences.putBoolean("KEY_RECAP_2021_SHOWN", true)
        }.root
    }
}
