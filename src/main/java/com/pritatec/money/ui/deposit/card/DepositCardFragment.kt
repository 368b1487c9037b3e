/*
 * Bottom sheet that pays a deposit by card, with renderState drawing each state of the view
 * model's state flow. A Content state shows the form, wires the card field checks once per view
 * and sets the pay button, which asks a session service over a local broadcast and hands its
 * answer to pay. PaymentLoading states drive the 3DS SDK held in cardinal: device data collection
 * first, then the challenge, whose answer returns through cardinalObserverManager to
 * handleChallengeResponse. The billing address arrives from the address sheet as a fragment result
 * and is kept in savedAddress across recreation.
 */
package com.pritatec.money.ui.deposit.card

import app.analytics4.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseBottomSheetDialogFragment
import cardinal.CardinalChallengeListener
import cardinal.CardinalObserverManager
import com.solretix.cardinalmobilesdk.Cardinal
import com.pritatec.core.utils.ext.applyEdgeToEdgeInsets
import androidx.compose.runtime.currentComposer
import com.pritatec.money.R
import app.binding2.DepositCardFragmentBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.solretix.cardinalmobilesdk.enums.CardinalEnvironment
import com.solretix.cardinalmobilesdk.enums.CardinalUiType
import com.solretix.cardinalmobilesdk.models.CardinalConfigurationParameters
import com.solretix.cardinalmobilesdk.models.ValidateResponse
import com.solretix.cardinalmobilesdk.services.CardinalInitService
import com.torbetix.access.checkout.session.api.SessionRequestService
import androidx.core.widget.doAfterTextChanged
import app.cardinput.CardFieldFocusListener
import app.deposit.FormValidationListener
import app.dispatch4.CardRuleHolder
import app.dispatch4.ModeSwitchingDelegate
import app.ui.validation.ValidationResultHandler
import app.validation.CardFieldStates
import app.validation.CvcTextWatcher
import app.validation.ExpiryDateTextWatcher
import app.validation.date.ExpiryDateValidator
import app.validation.sanitiser.ExpiryDateSanitiser
import config.ConfigRegistryHolder
import matching.RuleMatcher

class DepositCardFragment :
    BaseBottomSheetDialogFragment<ViewModel, DepositCardStateHolder>(true, false, true) {
    override val analyticsScreenName: String = "deposit_card_payment_screen"
    internal val navArgs by navArgs<DepositCardFragmentArgs>()
    /**
     * The factory ignores modelClass and returns what DepositCardInitializer(0, this) builds,
     * hence the unchecked cast; viewModels keeps that one instance for the fragment's lifetime,
     * which outlives each view.
     */
    val viewModel: DepositCardViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = DepositCardInitializer(0, this@DepositCardFragment).invoke() as T
            }
        },
    )
    /**
     * The billing address chosen on the address sheet; once set it wins over the loaded one in
     * renderState and in the payment request, and it is kept in the instance state.
     */
    var savedAddress: Address? = null
    lateinit var cardinalObserverManager: CardinalObserverManager
    lateinit var analyticsTracker: AnalyticsTracker
    /**
     * The 3DS SDK instance of the current payment, or null after cleanupCardinal; the device data
     * step sets it and the challenge step reuses it.
     */
    var cardinal: Cardinal? = null
    /** The form whose card fields are wired while the view lives. */
    var bindingHolder: DepositCardFragmentBinding? = null

    fun isExpandable(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The address sheet is shown on parentFragmentManager (showAddress), so its result arrives
        // there under this key; bound to this fragment's lifecycle, it is delivered once the
        // fragment is started.
        parentFragmentManager.setFragmentResultListener(
            "addressFragmentListenerKey", this,
        ) { _, result ->
            onAddressResult(result)
        }

        // The cca_continue callback reaches handleChallengeResponse only through this listener, so
        // a challenge answer is handled only while it is set.
        cardinalObserverManager.challengeListener = CardinalChallengeListener { response ->
            handleChallengeResponse(response)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val viewBinding = DataBindingUtil.inflate<DepositCardFragmentBinding>(
            inflater,
            R.layout.deposit_card_fragment,
            null,
            false,
            DataBindingUtil.getDefaultComponent(),
        )
        viewBinding.fragment = this
        return viewBinding.root
    }

    override fun onDestroyView() {
        // bindingHolder is set only after a Content state has wired the card fields, so the inputs
        // are destroyed only when they were wired.
        bindingHolder?.let { holder ->
            holder.cardInfoView.apply {
                cardNumberInput.destroy()
                cardExpiryInput.destroy()
                cardCvcInput.destroy()
            }
        }
        // Cleared so that the next view's first Content state wires its own fields again.
        bindingHolder = null
        // A payment in its 3DS steps keeps the SDK's session for the recreated view; it ends with the payment or in onDestroy.
        if (viewModel.stateStore.value !is PaymentLoading) cleanupCardinal()
        cardinalObserverManager.challengeListener = null

        super.onDestroyView()
    }

    override fun onDestroy() {
        // The SDK's session of a payment left unfinished ends with the screen, not with a recreation of it.
        if (activity?.isChangingConfigurations != true) cleanupCardinal()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // May store null when no address was chosen; onViewCreated reads it back.
        outState.putParcelable("savedAddressStateKey", savedAddress)
    }

    override fun onStart() {
        super.onStart()
        // Hide the keyboard
        val view = requireView()
        val systemService = view.context.getSystemService("input_method")
        (systemService as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        applyEdgeToEdgeInsets(requireView(), 0x2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val depositCardBinding = binding as DepositCardFragmentBinding
        // The payment's error and success views (DepositCardContent modes 1 and 2), and the general error with its
        // retry; the payment's loading view (mode 0) is composed while a payment loads (renderState).
        depositCardBinding.compose1.setContent { DepositCardContent.buttonContent.invoke(currentComposer, 0) }
        depositCardBinding.compose2.setContent { DepositCardContent.defaultContent.invoke(currentComposer, 0) }
        depositCardBinding.compose3.setContent {
            com.pritatec.money.ui.deposit.manual.RetryError(false) { DepositCardInitializer(1, this@DepositCardFragment).invoke() }
        }
        // Set inputText size
        (binding as DepositCardFragmentBinding).cardInfoView.apply {
            cardNumberInput.setTextSize(16f)
            cardExpiryInput.setTextSize(16f)
            cardCvcInput.setTextSize(16f)
        }
        (binding as DepositCardFragmentBinding).contentLayout.setOnClickListener {
            onContentClicked()
        }

        if (savedInstanceState != null) {
            // Restored before the collection below starts, so the first Content render shows the
            // edited address rather than the loaded one.
            savedAddress = savedInstanceState.getParcelable("savedAddressStateKey")
        }

        // Runs only while the view lives. StateFlow replays its current value, so a recreated view
        // renders the present state again. It also conflates, so while renderState waits in delay,
        // only the latest of the states set meanwhile is delivered.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateStore.collect { renderState(it) }
        }
    }

    /** The address edited on the address sheet (under KEY_BASIC_DETAILS) becomes the billing address. */
    fun onAddressResult(result: Bundle) {
        val address = result.getParcelable<Address>(DepositCardEditAddressFragment.KEY_BASIC_DETAILS)
            ?: throw IllegalArgumentException("Parcelable with key=editAddressKey not found.")
        showAddress(address)
    }

    /** The 3DS SDK's answer to the challenge goes to the view model. */
    fun handleChallengeResponse(response: ValidateResponse) = viewModel.handleChallengeResponse(response)

    /** A tap beside the fields hides the keyboard and clears the focus. */
    fun onContentClicked() {
        val content = (binding as DepositCardFragmentBinding).contentLayout
        (requireContext().getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(content.windowToken, 0)
        // Clearing the focus makes the focused field's CardFieldFocusListener see it lose focus.
        content.clearFocus()
    }

    fun cleanupCardinal() {
        // Called from several states and lifecycle methods; the safe call and the reset to null
        // make a second call do nothing.
        cardinal?.cleanup()
        cardinal = null
    }

    /** The billing address under the card fields; a tap opens the address sheet with it. */
    fun showAddress(address: Address) {
        // Kept so that pay and the instance state use it and later Content renders prefer it.
        savedAddress = address
        val summary = (binding as DepositCardFragmentBinding).toolbarSummary
        summary.titleView.text = getString(R.string.deposit_card_billing_address)
        // Blank parts are dropped: street "1 Main St", city "", postal code "10115" and country
        // "Germany" show as "1 Main St, 10115, Germany".
        summary.valueView.text = listOf(address.street, address.city, address.postalCode, address.country.name).filter { it.isNotBlank() }.joinToString(", ")
        summary.root.setOnClickListener {
            // A new sheet opens on each tap, given the address shown now under "args"; its answer
            // comes back through the listener set in onCreate.
            DepositCardEditAddressFragment().apply { arguments = Bundle().apply { putParcelable("args", DepositCardEditAddressArgs(address)) } }
                .show(parentFragmentManager, null)
        }
    }

    /** Shows each state of the view model: the form, the payment's 3DS steps, its result or an error. */
    internal suspend fun renderState(state: DepositCardState) {
        val views = binding as DepositCardFragmentBinding
        // Each state shows only its own views: the progress bar while the view model loads or
        // retries (ResetState), a compose view for loading, result or error, and the form with its
        // button for Content.
        views.progressBar.isVisible = state == ResetState
        views.compose4.isVisible = state is PaymentLoading
        // Its spinner runs only while shown: a hidden composition would keep drawing frames.
        if (state is PaymentLoading) {
            views.compose4.setContent { DepositCardContent.errorContent.invoke(currentComposer, 0) }
        } else {
            views.compose4.disposeComposition()
        }
        views.compose1.isVisible = state == IdleState
        views.compose2.isVisible = state == DepositCardInitialState.INSTANCE
        views.compose3.isVisible = state == PaymentErrorState
        views.contentLayout.isVisible = state is Content
        views.submitButton.isVisible = state is Content
        when (state) {
            is Content -> {
                // Once savedAddress is set it wins, and showAddress stores the shown address in
                // savedAddress, so the payment uses it too.
                showAddress(savedAddress ?: state.address)
                views.infoView.titleView.text = state.amount.deposit
                views.infoView.subtitleView.text = getString(R.string.deposit_card_fee, state.amount.fees)
                views.infoView.valueView.text = state.amount.amountToPay
                views.submitButton.text = getString(R.string.deposit_card_pay, state.amount.amountToPay)
                // Set again on every Content, so a click uses the latest state's checkoutId and
                // address.
                views.submitButton.setOnClickListener { requestCardSession(views, state) }
                // Wired once per view, since a second wiring would add a second set of watchers
                // and focus listeners; bindingHolder also marks the views that onDestroyView tears
                // down.
                if (bindingHolder == null) watchCardFields(views)
                bindingHolder = views
            }
            is PaymentLoading -> {
                // The device data step follows pay. The flag lives in the view model, so a replay
                // of the same state after recreation does not start the SDK twice; showContent
                // resets it for the next payment.
                state.cardinalCollectDataStep?.let { step ->
                    if (viewModel.isCardinalInitStarted) return@let
                    viewModel.isCardinalInitStarted = true
                    val sdk = Cardinal.getInstance().also { cardinal = it }
                    sdk.configure(requireContext().applicationContext, CardinalConfigurationParameters().apply {
                        setEnvironment(CardinalEnvironment.STAGING)
                        setRequestTimeout(8000)
                        setChallengeTimeout(5)
                        setUiType(CardinalUiType.BOTH)
                        setLocationDataConsentGiven(false)
                    })
                    // Starts device data collection with the server's JWT. On completion the
                    // consumer session id goes to onDeviceDataCollected, which asks the server for
                    // a challenge or the result; an onValidated answer here is reported as an
                    // error (IdleState).
                    sdk.init(step.dataCollectionJwt, object : CardinalInitService {
                        override fun onSetupCompleted(consumerSessionId: String) = viewModel.onDeviceDataCollected(consumerSessionId)
                        override fun onValidated(validateResponse: ValidateResponse, serverJwt: String?) = viewModel.reportError(validateResponse.errorDescription)
                    })
                }
                // The flag keeps a replayed state from starting the challenge again, and return
                // leaves renderState because nothing follows in this branch.
                state.cardinalChallengeStep?.let { step ->
                    if (viewModel.isChallengeStarted) return
                    viewModel.isChallengeStarted = true
                    // A failure of the SDK is reported to the view model instead of ending the collection.
                    try {
                        (cardinal ?: Cardinal.getInstance().also { cardinal = it }).cca_continue(state.transactionReference, step.payload) { _, response, _ ->
                            cardinalObserverManager.challengeListener?.onChallengeResponse(response)
                        }
                    } catch (e: Exception) {
                        // reportError logs a non-null message and sets IdleState, whose branch
                        // brings the form back after two seconds.
                        viewModel.reportError(e.message)
                    }
                }
            }
            // The success and the error are shown for two seconds: then the sheet closes, or the form comes back.
            DepositCardInitialState.INSTANCE -> {
                // If the view is destroyed during the 2000 ms delay, the coroutine is cancelled
                // and dismiss is not called.
                cleanupCardinal()
                delay(2000)
                dismiss()
            }
            IdleState -> {
                cleanupCardinal()
                delay(2000)
                // onErrorDismissed shows the loaded Content again, which resets the 3DS flags and
                // the payment guard, or asks for a new load when nothing was loaded.
                viewModel.onErrorDismissed()
            }
            // The refused payment stays on screen until its retry is tapped.
            PaymentErrorState -> cleanupCardinal()
        }
    }

    /**
     * The card fields' checks, wired once per view: each field shows its error (once left, or when it turns valid),
     * and the pay button is enabled only while the number, the expiry date and the CVC are all valid.
     */
    private fun watchCardFields(views: DepositCardFragmentBinding) {
        val listener = FormValidationListener(views)
        listener.submitReady = false
        val states = CardFieldStates()
        // The three handlers share one listener and one CardFieldStates, run with the view's
        // lifecycle and differ only in their last number.
        val panHandler = ValidationResultHandler(listener, states, viewLifecycleOwner, 2)
        val expiryHandler = ValidationResultHandler(listener, states, viewLifecycleOwner, 1)
        val cvcHandler = ValidationResultHandler(listener, states, viewLifecycleOwner, 0)
        val card = views.cardInfoView
        card.cardNumberInput.editText.doAfterTextChanged { text ->
            val pan = text.toString()
            // Each change checks the whole number text against the PAN rule of the config registry
            // and passes the result to the number's handler.
            panHandler.notifyResult(RuleMatcher.matchesCardRule(pan, ConfigRegistryHolder.PAN), false)
        }
        val expiryInput = card.cardExpiryInput.editText
        expiryInput.addTextChangedListener(ExpiryDateTextWatcher(ExpiryDateValidator(), expiryInput, expiryHandler, ExpiryDateSanitiser()))
        card.cardCvcInput.editText.addTextChangedListener(
            CvcTextWatcher(ModeSwitchingDelegate(cvcHandler, CardRuleHolder(ConfigRegistryHolder.initial))))
        card.cardNumberInput.editText.onFocusChangeListener = CardFieldFocusListener(panHandler, ' ')
        expiryInput.onFocusChangeListener = CardFieldFocusListener(expiryHandler, 0.toByte())
        card.cardCvcInput.editText.onFocusChangeListener = CardFieldFocusListener(cvcHandler)
    }

    /**
     * Hands the card fields to the card tokenisation SDK's session service; the session it answers with pays the
     * deposit (as card and CVC session), a failure is reported to the view model.
     */
    private fun requestCardSession(views: DepositCardFragmentBinding, content: Content) {
        val context = requireContext().applicationContext
        val broadcasts = LocalBroadcastManager.getInstance(context)
        broadcasts.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(receiverContext: Context, intent: Intent) {
                // Unregistered at its first broadcast. If several taps registered receivers, each
                // one gets that broadcast, and pay ignores any start after the first while its
                // guard is set.
                broadcasts.unregisterReceiver(this)
                val session = intent.getStringExtra("response")
                if (session != null) {
                    viewModel.pay(session, session, savedAddress ?: content.address)
                } else {
                    // A missing or non-Exception error extra gives a null message: nothing is
                    // logged, but the state still becomes IdleState.
                    viewModel.reportError((intent.getSerializableExtra("error") as? Exception)?.message)
                }
            }
        }, IntentFilter(SessionRequestService.ACTION_SESSION_RESPONSE))
        val card = views.cardInfoView
        // The raw texts of the three fields go to the session service together with the checkout
        // id.
        val request = hashMapOf("checkoutId" to content.checkoutId, "pan" to card.cardNumberInput.text,
            "expiryDate" to card.cardExpiryInput.text, "cvc" to card.cardCvcInput.text)
        // Started on the application context; the answer arrives only as the broadcast registered
        // above.
        context.startService(Intent(context, SessionRequestService::class.java).putExtra("request", request))
    }
}
