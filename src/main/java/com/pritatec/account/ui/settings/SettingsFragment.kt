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
import app.ui.common.InvestUiUtils

class SettingsFragment : BaseFragment<SettingsViewModel, CheckoutSessionListener>(
    screenName = "settings_screen"
) {

    /** The binding reads the view model through this lazy (its push row's tap). */
    val viewModel: Lazy<SettingsViewModel> = viewModels { defaultViewModelProviderFactory }

    /** The view model takes constructor arguments: the screen's default factory is the injected one. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = vmProviderFactory

    lateinit var analyticsTracker: AnalyticsHolder

    /** The binding logs the push row's tap through this. */
    val pushAnalytics: invest.analytics.AnalyticsHolder
        get() = invest.analytics.AnalyticsHolder(analyticsTracker.analyticsManager)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the layout params on the layout's root are not resolved
        // against a container.
        return SettingsFragmentBinding.inflate(inflater).apply {
            fragment = this@SettingsFragment
            viewModel = this@SettingsFragment.viewModel.value
        }.root
    }

    /**
     * This runs on every resume, so a notification setting changed outside the app while the
     * screen was paused is picked up here, and one analytics event is sent per resume.
     */
    override fun onResume() {
        super.onResume()
        // Report the current push notification state and mirror it in the screen state
        with(viewModel.value) {
            if (notificationsInfo.areEnabled()) {
                analytics.analyticsManager.logEvent(InvestUiUtils.bundleOf(Pair("status", "subscribed")), "push_notifications")
                state.notificationsEnabled.set(true)
            } else {
                analytics.analyticsManager.logEvent(InvestUiUtils.bundleOf(Pair("status", "unsubscribed")), "push_notifications")
                state.notificationsEnabled.set(false)
            }
        }
    }

}
