package com.pritatec.money.ui.withdraw

import app.analytics4.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import browser.openUrl
import app.checkout.CheckoutSessionListener
import app.chooser.ChooserSelectionListener
import app.chooser.ChooserType
import com.pritatec.data.user.model.notifications.NotificationAction
import com.pritatec.money.R
import app.binding2.WithdrawBinding
import javax.inject.Inject
import logging.Logger
import notification.AmlNotification
import app.currency.input.InputCurrencyViewModel
import app.currency.input.WithdrawComposeContent

/**
 * Withdraw screen, with a data-binding layout around a Compose area. Chooser results arrive
 * through onSelected.
 */
class WithdrawFragment : BaseFragment<InputCurrencyViewModel, CheckoutSessionListener>(SCREEN_NAME, showToolbar = true), ChooserSelectionListener {

    @Inject
    lateinit var analytics: AnalyticsTracker

    val viewModel: InputCurrencyViewModel by viewModels { viewModelFactory }

    companion object {

        const val SCREEN_NAME = "withdraw_screen"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = WithdrawBinding.inflate(inflater, container, false).apply {
            fragment = this@WithdrawFragment
            viewModel = this@WithdrawFragment.viewModel
            incWithdrawBlocked.urlButton.setOnClickListener {
                // The safe cast gives null for any other notification type, so the tap does
                // nothing unless the notification has a URL.
                val blockedNotification = this@WithdrawFragment.viewModel.state.notification.value as? AmlNotification
                blockedNotification?.urlBtn?.url?.let { openUrl(it) }
            }
            incWithdrawBlocked.urlButtonOutline.setOnClickListener {
                processNotificationAction()
            }
        }

        view.root.findViewById<ComposeView>(R.id.compose_view).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed and rebuilt when the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WithdrawComposeContent(
                    viewModel = viewModel,
                    onRetry = { viewModel.refresh() },
                    onCurrencyChooserClick = { viewModel.state.currency.value = it }
                )
            }
        }

        return view.root
    }

    override fun onStart() {
        super.onStart()
        // These subscriptions are created on every start and handed to unsubscribeOnStop, so
        // errors and notifications reach the view only between start and stop.
        viewModel.state.errorMessage.subscribe {
            showError(it)
        }.unsubscribeOnStop()
        viewModel.state.notificationChanges.subscribe {
            (binding as WithdrawBinding).notificationView.setNotification(it)
        }.unsubscribeOnStop()
    }

    fun processNotificationAction() {
        val blockedNotification = viewModel.state.notification.value as AmlNotification?
        if (blockedNotification != null) {
            val urlButton = blockedNotification.urlBtn
            // A null urlBtn, or an action other than BROWSE or NAVIGATE, falls through to the log
            // line, and nothing visible happens.
            when (urlButton?.action) {
                NotificationAction.BROWSE -> urlButton?.url?.let { openUrl(it) }
                // NAVIGATE ignores the button URL and always takes this fixed navigation action.
                NotificationAction.NAVIGATE -> findNavController().navigate(WithdrawFragmentDirections.actionWithdrawFragmentToGarsavexFragment())
                else -> Logger.log("WithdrawFragment unknown notification action: ${urlButton?.action}")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        (binding as WithdrawBinding).amlView.hide()
    }

    override fun onSelected(type: ChooserType, newValue: String) {
        when (type) {
            ChooserType.CURRENCY -> {
                // The currency change is logged before the view model handles it. Amount input
                // skips analytics.
                analytics.tracker.logEvent(bundleOf("new_currency" to newValue), "withdraw_currency_changed")
                viewModel.onCurrencyChanged(newValue)
            }
            ChooserType.INPUT_AMOUNT -> viewModel.state.amount.value = newValue
        }
    }

}
