package com.pritatec.account.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics3.AnalyticsHolder
import app.ui.base.BaseFragment
import app.ui.binding2.SettingsFragmentBinding
import app.settings.state.SettingsViewModel
import app.checkout.CheckoutSessionListener

class SettingsFragment : BaseFragment<SettingsViewModel, CheckoutSessionListener>(
    screenName = "settings_screen"
) {

    private val viewModel: SettingsViewModel by viewModels { defaultViewModelProviderFactory }

    lateinit var analyticsTracker: AnalyticsHolder

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the layout params on the layout's root are not resolved
        // against a container.
        return SettingsFragmentBinding.inflate(inflater).apply {
            fragment = this@SettingsFragment
            viewModel = this@SettingsFragment.viewModel
        }.root
    }

    /**
     * This runs on every resume, so a notification setting changed outside the app while the
     * screen was paused is picked up here, and one analytics event is sent per resume.
     */
    override fun onResume() {
        super.onResume()
        // Report the current push notification state and mirror it in the screen state
        with(viewModel) {
            if (notificationsInfo.isEnabled()) {
                analytics.tracker.event("push_notifications", "subscribed")
                state.notificationsEnabled.set(true)
            } else {
                analytics.tracker.event("push_notifications", "unsubscribed")
                state.notificationsEnabled.set(false)
            }
        }
    }

}
