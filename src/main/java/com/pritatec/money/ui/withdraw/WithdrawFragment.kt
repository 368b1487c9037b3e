/*
 * Shows the withdraw input screen: a data-bound layout whose AML notice buttons call back into
 * this fragment, with a Compose header set inside it, all driven by one InputCurrencyViewModel.
 * While started, the fragment listens to two view-model streams on the main thread and hands their
 * events to WithdrawFragmentHandler objects built with this fragment. Chooser results come back
 * through onSelected and are written into the view model's state. The AML notice's button is
 * resolved by onActionClick from the notification that the state holds.
 */
package com.pritatec.money.ui.withdraw

import app.analytics4.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import links.openUrl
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
import app.currency.input.WithdrawClickListener
import app.currency.input.WithdrawComposeContent
import app.currency.input.WithdrawFragmentHandler
import com.pritatec.data.user.model.notifications.NotificationDO
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class WithdrawFragment : BaseFragment<InputCurrencyViewModel, CheckoutSessionListener>(SCREEN_NAME, 0), ChooserSelectionListener {

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Created through the base class's vmProviderFactory and scoped to this fragment, so the data
     * binding, the Compose header and the chooser callbacks all share one instance.
     */
    val viewModel: InputCurrencyViewModel by viewModels { vmProviderFactory }

    companion object {

        const val SCREEN_NAME = "withdraw_screen"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without attaching (false), since the fragment manager adds the returned root to
        // the container itself.
        val view = WithdrawBinding.inflate(inflater, container, false).apply {
            fragment = this@WithdrawFragment
            model = this@WithdrawFragment.viewModel
            // Both buttons of the AML notice run the notification's action.
            amlView.urlButton.setOnClickListener(WithdrawClickListener(this@WithdrawFragment, 0))
            amlView.urlButtonOutline.setOnClickListener(WithdrawClickListener(this@WithdrawFragment, 1))
        }

        view.composeHeader.apply {
            // Disposes the header's composition when the view tree's lifecycle owner is destroyed,
            // so it follows this fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { WithdrawComposeContent(this@WithdrawFragment, 1).invoke(currentComposer, 0) }
        }

        return view.root
    }

    override fun onStart() {
        super.onStart()
        // These subscriptions are created on every start and disposed on stop, so a withdraw
        // transaction opens the confirmation and a refused amount shakes the input only between
        // start and stop.
        viewModel.state.toConfirmation.observeOn(AndroidSchedulers.mainThread())
            .subscribe(WithdrawFragmentHandler(this, 0)::invoke).disposeOnStop()
        viewModel.state.withdrawFailedTrigger.observeOn(AndroidSchedulers.mainThread())
            .subscribe(WithdrawFragmentHandler(this, 1)::invoke).disposeOnStop()
    }

    /** The AML notice's button: a link opens in the browser, a verification start opens the verification flow. */
    fun onActionClick() {
        // The cast accepts only a NotificationDO or null; when no notice is held, the click does
        // nothing.
        val blockedNotification = viewModel.state.amlModel.get() as NotificationDO?
        if (blockedNotification != null) {
            val urlButton = blockedNotification.buttons.firstOrNull { it.action != null }
            // A missing button, or another action, falls through to the log line, and nothing
            // visible happens.
            when (urlButton?.action) {
                // A link button without a url opens nothing.
                NotificationAction.OPEN_LINK -> urlButton.url?.let { openUrl(requireContext(), it) }
                NotificationAction.VERIFICATION_START -> findNavController().navigate(R.id.actionWithdrawFragmentToGarsavexFragment)
                else -> Logger.log("WithdrawFragment unknown notification action: ${urlButton?.action}")
            }
        }
    }

    override fun onSelected(type: ChooserType, newValue: String) {
        when (type) {
            ChooserType.CURRENCY -> {
                // The analytics event, with the chosen value under new_currency, is logged before
                // the view model sees the new currency.
                analytics.tracker.logEvent(bundleOf("new_currency" to newValue), "withdraw_currency_changed")
                viewModel.onCurrencyChanged(newValue)
            }
            // Bank and amount choices are written straight into the state fields, with no
            // analytics event.
            ChooserType.BANK -> viewModel.state.selectedIban.set(newValue)
            ChooserType.INPUT_AMOUNT -> viewModel.state.input.amount.set(newValue)
        }
    }

}
