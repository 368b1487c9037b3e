// editText is internal to the Access Checkout SDK
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payment.session

import androidx.core.view.isVisible
import app.ui.validation.ValidationResultCache
import app.ui.validation.ValidationResultHandler
import broadcast.LocalBroadcaster
import callbacks.SetupCompletedCallback
import cardstate.LocalCardStateHolder
import checkoutconfig.ValidationConfig
import checks.ValidationChecks
import clicks.ClickHandler
import client.CheckoutClient
import com.solretix.cardinalmobilesdk.Cardinal
import com.solretix.cardinalmobilesdk.enums.CardinalEnvironment
import com.solretix.cardinalmobilesdk.enums.CardinalRenderType
import com.solretix.cardinalmobilesdk.enums.CardinalUiType
import com.solretix.cardinalmobilesdk.models.CardinalConfigurationParameters
import com.solretix.shared.models.enums.ButtonType
import com.solretix.shared.userinterfaces.ButtonCustomization
import com.solretix.shared.userinterfaces.LabelCustomization
import com.solretix.shared.userinterfaces.TextBoxCustomization
import com.solretix.shared.userinterfaces.ToolbarCustomization
import com.solretix.shared.userinterfaces.UiCustomization
import com.pritatec.money.R
import com.pritatec.money.ui.deposit.card.CardDepositContent
import com.pritatec.money.ui.deposit.card.DepositCardErrorHandler
import com.pritatec.money.ui.deposit.card.DepositCardFragment
import com.pritatec.money.ui.deposit.card.DepositCardInitialState
import com.pritatec.money.ui.deposit.card.DepositCardState
import com.pritatec.money.ui.deposit.card.IdleState
import com.pritatec.money.ui.deposit.card.PaymentErrorState
import com.pritatec.money.ui.deposit.card.PaymentLoading
import com.pritatec.money.ui.deposit.card.ResetState
import components.FieldComponent
import databinding.FragmentDepositCardBinding
import defaults.DefaultListenerFactory
import de.UiHelpers
import app.ui.CallbackDispatcher
import factory.ListenerFactory
import filters.CvcInputFilter
import filters.ExpiryInputFilter
import filters.PanInputFilter
import focus.FocusChangeListener
import formatting.DateFormatRule
import handlers.DefaultHandler
import listeners.CardinalInitListener
import listeners.CompositeListener
import navigator.Navigator
import org.json.JSONArray
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import request.SessionRequestFactory
import rules.BrandRule
import session.ValidationSession
import sessionlifecycle.SessionLifecycleObserver
import support.AcceptedBrands
import support.NavigationSupport
import validation.FormValidationListener
import validators.PanNumberValidator
import app.validation.CvcTextWatcher
import app.validation.ExpiryDateTextWatcher
import watchers.PanTextWatcher
import java.net.URL

/**
 * Turns each DepositCardState into changes on the deposit-card screen; emit is called once per
 * state. A content state fills in the amounts and the address. The first time, it also builds the
 * card-field validation and the payment-session client behind the submit button. A loading state
 * initialises the Cardinal SDK with a data-collection JWT and later continues a challenge. The
 * idle, success and error states clean up Cardinal and switch overlays. The handlers share state
 * through the fragment: its view-model progress flags, sessionResponseListener and cardinal
 * instance. A content state clears those flags so that later loading states run the Cardinal steps
 * again.
 */
class CardStateCollector(
    private val fragment: DepositCardFragment,
    private val scope: CoroutineScope,
) : FlowCollector<DepositCardState> {

    /**
     * Re-read from the fragment on every access rather than stored, so it follows whatever binding
     * the fragment holds now; the unchecked `as` cast throws ClassCastException if that binding is
     * of another type.
     */
    private val binding: FragmentDepositCardBinding
        get() = fragment.binding as FragmentDepositCardBinding

    /**
     * Handles one state per call. While a branch is suspended in delay, this collection gets no
     * further state, because a single collection runs emit calls one after another.
     */
    override suspend fun emit(value: DepositCardState) {

        when (value) {
            IdleState -> {
                // Clearing sessionResponseListener makes the guard in the content branch rebuild
                // all validation and session wiring on the next CardDepositContent.
                UiHelpers.cleanupCardinal(fragment)
                fragment.sessionResponseListener = null
                binding.paymentLoadingComposable.isVisible = false
                binding.paymentErrorComposable.isVisible = true

                // kotlinx delay takes milliseconds, so the error overlay stays up for 2 seconds
                // before it is hidden and the dismissal is published.
                delay(2000)
                binding.paymentErrorComposable.isVisible = false
                fragment.viewModel.errorDismissed.publish(Unit)
            }

            ResetState -> {
                // Only switches the loading indicator on; the content branch switches it off
                // again.
                UiHelpers.setLoadingState(fragment, true)
            }

            is CardDepositContent -> {
                UiHelpers.setLoadingState(fragment, false)

                // A saved address on the fragment wins over the one carried in the state; the
                // state's address is used only when savedAddress is null.
                val realAddress = fragment.savedAddress ?: value.address
                val amount = value.amount
                val amountSection = binding.amountSection
                amountSection.amountValue.text = amount.amount
                amountSection.feeValue.text = amount.fee
                amountSection.totalValue.text = amount.amountToPay
                // The pay button label is built from a string template filled with amountToPay,
                // the same value shown as the total.
                binding.submitButton.text = fragment.getString(R.string.pay_button_template, amount.amountToPay)
                UiHelpers.showAddress(fragment, realAddress)

                val viewModel = fragment.viewModel
                // Resetting all six progress flags lets the next PaymentLoading run Cardinal init
                // and the challenge again, since those steps check and set these flags.
                viewModel.isSessionRequested = false
                viewModel.isSessionCompleted = false
                viewModel.isCardinalInitStarted = false
                viewModel.isCardinalInitCompleted = false
                viewModel.isChallengeStarted = false
                viewModel.isChallengeCompleted = false

                if (fragment.sessionResponseListener == null) {

                    // Card field validation
                    val checkoutSdkUrl = value.cardSessionApiUrl
                    val formValidationListener = FormValidationListener(0)
                    formValidationListener.binding = binding
                    // The same two brand names feed both ValidationConfig and AcceptedBrands,
                    // which the PAN watcher uses.
                    val acceptedCardBrands = arrayOf("VISA", "MASTERCARD")
                    val panEditText = binding.formSection.depositCardTextPan.editText
                    val expiryDateEditText = binding.formSection.depositCardExpiryDate.editText
                    val cvcEditText = binding.formSection.depositCardCvc.editText
                    // Each field and the base URL go through checkProperty before any watcher or
                    // URL is built from them.
                    ValidationChecks.checkProperty(panEditText, "pan component")
                    ValidationChecks.checkProperty(expiryDateEditText, "expiry date component")
                    ValidationChecks.checkProperty(cvcEditText, "cvc component")
                    ValidationChecks.checkProperty(checkoutSdkUrl, "base url")
                    // Drops a single trailing slash: "api/" becomes "api", while "api//" only
                    // becomes "api/".
                    val validationBaseUrl = if (checkoutSdkUrl.takeLast(1) != "/") {
                        checkoutSdkUrl
                    } else {
                        checkoutSdkUrl.dropLast(1)
                    }
                    ValidationConfig(
                        panEditText,
                        expiryDateEditText,
                        cvcEditText,
                        acceptedCardBrands,
                        validationBaseUrl,
                        formValidationListener,
                        fragment
                    )
                    // Holds the three card fields; the PAN, expiry and CVC result handlers all
                    // receive this same holder as their field state manager.
                    val stateHolder = LocalCardStateHolder(panEditText, expiryDateEditText, cvcEditText)
                    // The cache ties the form listener, the field state and the fragment as
                    // lifecycle owner together, and stores the result handlers that the watchers
                    // and focus listeners reuse.
                    val abstractTextWatchersHolder = ValidationResultCache()
                    abstractTextWatchersHolder.validationListener = formValidationListener
                    abstractTextWatchersHolder.fieldStateManager = stateHolder
                    abstractTextWatchersHolder.lifecycleOwner = fragment
                    val textWatcherFactory = ListenerFactory(abstractTextWatchersHolder)
                    DefaultListenerFactory()
                    DefaultListenerFactory()
                    val acceptedBrands = AcceptedBrands(acceptedCardBrands)
                    val panValidator = PanNumberValidator()
                    val provider = textWatcherFactory.provider
                    // Given to the PAN watcher together with cvcEditText, this joins the CVC
                    // result handler with the factory's provider.
                    val brandListener = CompositeListener(abstractTextWatchersHolder.cvcResultHandler(), provider)
                    if (abstractTextWatchersHolder.panResultHandler == null) {
                        abstractTextWatchersHolder.panResultHandler =
                            ValidationResultHandler(formValidationListener, stateHolder, fragment, 2)
                    }
                    val panResultHandler = abstractTextWatchersHolder.panResultHandler!!
                    if (abstractTextWatchersHolder.brandResultHandler == null) {
                        abstractTextWatchersHolder.brandResultHandler =
                            CompositeListener(formValidationListener, BrandRule(3))
                    }
                    val brandResultHandler = abstractTextWatchersHolder.brandResultHandler!!
                    // The PAN watcher gets the brands, validator, CVC field and both PAN and brand
                    // handlers, so one watcher covers number validity and brand changes.
                    val createCardNumberTextWatcher = PanTextWatcher(
                        panEditText,
                        acceptedBrands,
                        panValidator,
                        brandListener,
                        cvcEditText,
                        panResultHandler,
                        brandResultHandler,
                        textWatcherFactory.provider
                    )
                    if (abstractTextWatchersHolder.panResultHandler == null) {
                        abstractTextWatchersHolder.panResultHandler =
                            ValidationResultHandler(formValidationListener, stateHolder, fragment, 2)
                    }
                    // Bundles watcher, focus listener, input filter and edit text; nothing is
                    // hooked to the field until attach is called.
                    val panComponent = FieldComponent(
                        createCardNumberTextWatcher,
                        FocusChangeListener(abstractTextWatchersHolder.panResultHandler!!, '\u0000'),
                        PanInputFilter(),
                        panEditText
                    )

                    if (abstractTextWatchersHolder.expiryResultHandler == null) {
                        abstractTextWatchersHolder.expiryResultHandler =
                            ValidationResultHandler(formValidationListener, stateHolder, fragment, 1)
                    }
                    // Shared by the expiry text watcher and the expiry focus listener through the
                    // cache, as with the PAN handler.
                    val expiryResultHandler = abstractTextWatchersHolder.expiryResultHandler!!
                    val dateFormatRule = DateFormatRule(14)
                    val createExpiryDateTextWatcher = ExpiryDateTextWatcher(
                        textWatcherFactory.stateManager,
                        expiryDateEditText,
                        expiryResultHandler,
                        dateFormatRule
                    )
                    if (abstractTextWatchersHolder.expiryResultHandler == null) {
                        abstractTextWatchersHolder.expiryResultHandler =
                            ValidationResultHandler(formValidationListener, stateHolder, fragment, 1)
                    }
                    val expiryComponent = FieldComponent(
                        createExpiryDateTextWatcher,
                        FocusChangeListener(abstractTextWatchersHolder.expiryResultHandler!!, 0.toByte()),
                        ExpiryInputFilter(),
                        expiryDateEditText
                    )

                    // The CVC text and focus paths both go through cvcResultHandler() from the
                    // same cache.
                    val createCvcNumberTextWatcher = CvcTextWatcher(
                        CompositeListener(abstractTextWatchersHolder.cvcResultHandler(), provider)
                    )
                    val cvcComponent = FieldComponent(
                        createCvcNumberTextWatcher,
                        FocusChangeListener(abstractTextWatchersHolder.cvcResultHandler()),
                        CvcInputFilter(panEditText),
                        cvcEditText
                    )

                    // java.net.URL throws MalformedURLException here if the trimmed base URL is
                    // not a valid URL.
                    val urlHolder = LocalCardStateHolder(URL(validationBaseUrl))
                    ValidationSession(urlHolder, listOf(panComponent, expiryComponent, cvcComponent))
                    // Components are attached only after all three and the validation session
                    // exist, so the first edit already has complete wiring.
                    panComponent.attach()
                    expiryComponent.attach()
                    cvcComponent.attach()

                    // Keeps the form listener reachable from the fragment for as long as the
                    // fragment holds it.
                    fragment.bindingHolder = formValidationListener

                    // Card session client
                    val accessCheckoutPaymentListener = CallbackDispatcher(fragment, scope, value)
                    val createAccessErrorHandler = DepositCardErrorHandler(fragment, 0)
                    val checkoutId = value.checkoutId
                    val accessPaymentListener = CompositeListener(
                        accessCheckoutPaymentListener,
                        createAccessErrorHandler
                    )

                    // The same single-slash trim as at 130, giving the same string as
                    // validationBaseUrl.
                    var finalBaseUrl = checkoutSdkUrl
                    if (finalBaseUrl.takeLast(1) == "/") {
                        finalBaseUrl = finalBaseUrl.dropLast(1)
                    }

                    // The application context, which outlives the fragment, is what the client and
                    // broadcaster below receive.
                    val context = fragment.requireContext().applicationContext
                    ValidationChecks.checkProperty(finalBaseUrl, "base url")
                    ValidationChecks.checkProperty(checkoutId, "checkout id")
                    ValidationChecks.checkProperty(context, "context")
                    val sessionUrl = URL(finalBaseUrl)
                    // This first client carries the URL, checkout id and context, and is passed
                    // only to the request factory. The second one, at 254, is what the submit
                    // button uses.
                    val paymentSessionConfig = CheckoutClient(sessionUrl, checkoutId, context, 18)
                    val broadcaster = LocalBroadcaster(context, 1)
                    val tag = UiHelpers::class.java.simpleName
                    val broadcastManagerFactory = ListenerFactory(broadcaster, accessPaymentListener)
                    val responseHandler = DefaultHandler(19)
                    // Observes the fragment's lifecycle with the broadcaster and the combined
                    // payment listener under the helper class's name as tag.
                    SessionLifecycleObserver(tag, fragment, broadcastManagerFactory)
                    val requestFactory = SessionRequestFactory(paymentSessionConfig)
                    val checkoutClient = CheckoutClient(requestFactory, responseHandler, broadcaster, context)

                    // Tapping submit goes through the click handler to the request-building
                    // client; until this line runs, the button has no handler from this class.
                    binding.submitButton.setOnClickListener(ClickHandler(12, fragment, checkoutClient))
                    // Storing the combined listener marks the wiring as built; see the guard at
                    // 116.
                    fragment.sessionResponseListener = accessPaymentListener
                }
            }

            is PaymentLoading -> {
                // Once init has started, only this step is skipped: a challenge step carried in the
                // same state is still handled on this emission.
                value.cardinalCollectDataStep?.let { dataCollectionData ->
                    if (fragment.viewModel.isCardinalInitStarted) return@let
                    // Set before any Cardinal call, so a repeated PaymentLoading carrying the same
                    // step does not configure or init twice until a content state resets the flag.
                    fragment.viewModel.isCardinalInitStarted = true
                    // Any value other than the exact string "production" selects the staging
                    // environment.
                    val isProduction = fragment.appConfig.environment == "production"
                    val authListener = SetupCompletedCallback(17, fragment, value)
                    val onErrorListener = DepositCardErrorHandler(fragment, 1)
                    val referenceId = dataCollectionData.dataCollectionJwt
                    // The instance is kept on the fragment and reused; the challenge step below
                    // and the cleanup calls in other branches use the same instance.
                    if (fragment.cardinal == null) {
                        fragment.cardinal = Cardinal.getInstance()
                    }

                    val environment = if (isProduction) {
                        CardinalEnvironment.PRODUCTION
                    } else {
                        CardinalEnvironment.STAGING
                    }

                    // Five render types are offered for the challenge UI, and the UI type BOTH is
                    // set below.
                    val renderTypes = JSONArray()
                    renderTypes.put(CardinalRenderType.OTP)
                    renderTypes.put(CardinalRenderType.SINGLE_SELECT)
                    renderTypes.put(CardinalRenderType.MULTI_SELECT)
                    renderTypes.put(CardinalRenderType.OOB)
                    renderTypes.put(CardinalRenderType.HTML)

                    val cardinalConfig = CardinalConfigurationParameters().apply {
                        setEnvironment(environment)
                        setRequestTimeout(8000)
                        setChallengeTimeout(5)
                        setRenderType(renderTypes)
                        setUiType(CardinalUiType.BOTH)
                        setLocationDataConsentGiven(false)
                    }

                    // Colors
                    val primaryColor = UiHelpers.formatHexColor(fragment.requireContext().getColor(R.color.fill_primary_default_dark))
                    val errorColor = UiHelpers.formatHexColor(fragment.requireContext().getColor(R.color.fill_alert_default))
                    val backgroundColor = UiHelpers.formatHexColor(fragment.requireContext().getColor(R.color.background_default))

                    // Buttons
                    val submitButtonUi = ButtonCustomization().apply {
                        setTextFontSize(16)
                        setTextFontName("sans-serif-medium") // Medium - 500
                        // The verify button uses the alert colour as background with white text;
                        // the resend button uses it only as text colour.
                        setBackgroundColor(errorColor)
                        setTextColor("#ffffff")
                        setCornerRadius(12)
                    }
                    val resendButtonUi = ButtonCustomization().apply {
                        setTextFontSize(16)
                        setTextFontName("sans-serif-medium")
                        setTextColor(errorColor)
                        setCornerRadius(12)
                    }

                    // Toolbar
                    val actionBarUi = ToolbarCustomization().apply {
                        setBackgroundColor(backgroundColor)
                        setButtonText(fragment.getString(R.string.deposit_card_toolbar_button))
                        setHeaderText(fragment.getString(R.string.deposit_card_header_text))
                        setTextColor(primaryColor)
                        setTextFontName("sans-serif")
                        setTextFontSize(20)
                    }

                    // Text fields
                    val textFieldUi = TextBoxCustomization().apply {
                        setBorderColor("#D7DEDD")
                        setBorderWidth(4)
                        setCornerRadius(12)
                        setTextColor(primaryColor)
                        setTextFontName("sans-serif")
                        setTextFontSize(24)
                    }

                    // Labels
                    val paragraphUi = LabelCustomization().apply {
                        setHeadingTextColor(primaryColor)
                        setHeadingTextFontName("sans-serif") // Regular - 400
                        setHeadingTextFontSize(24)
                        setTextColor("#4F545B")
                        setTextFontName("sans-serif") // Regular - 400
                        setTextFontSize(16)
                    }

                    // Main UI Customization
                    val cardinalUi = UiCustomization().apply {
                        setButtonCustomization(submitButtonUi, ButtonType.VERIFY)
                        setButtonCustomization(resendButtonUi, ButtonType.RESEND)
                        setToolbarCustomization(actionBarUi)
                        setTextBoxCustomization(textFieldUi)
                        setLabelCustomization(paragraphUi)
                    }
                    // The UI customization must be attached before configure, which reads the
                    // whole parameter object.
                    cardinalConfig.setUICustomization(cardinalUi)
                    // The instance is configured before init is called with the reference JWT, the
                    // order in which these two steps appear here.
                    fragment.cardinal?.configure(fragment.requireContext().applicationContext, cardinalConfig)
                    // Cardinal initialization and start
                    fragment.cardinal?.init(referenceId, CardinalInitListener(18, authListener, onErrorListener))
                }

                // Unlike return@let above, this bare return leaves emit itself. Since the
                // challenge block is the last step, nothing else is skipped.
                value.cardinalChallengeStep?.let { cardinalChallengeStep ->
                    if (fragment.viewModel.isChallengeStarted) return
                    // The flag is set before cca_continue, so a call that throws is not retried on
                    // later loading states until a content state resets it.
                    fragment.viewModel.isChallengeStarted = true
                    try {
                        fragment.cardinal?.cca_continue(
                            value.transactionReference,
                            cardinalChallengeStep.payload,
                            fragment.cardinalObserverManager.cardinalValidationObserver
                        )
                    } catch (e: Exception) {
                        // Any exception from continuing the challenge is passed to the view model
                        // as its message, which may be null.
                        fragment.viewModel.reportError(e.message)
                    }
                }
            }

            DepositCardInitialState -> {
                // Success path: Cardinal is cleaned up, the success overlay shows for 2 seconds,
                // and the screen then navigates back to deposit.
                UiHelpers.cleanupCardinal(fragment)
                binding.paymentLoadingComposable.isVisible = false
                binding.paymentSuccessComposable.isVisible = true

                delay(2000)
                Navigator.navigate(
                    R.id.actionDepositCardToDeposit,
                    "actionDepositCardToDeposit(...)",
                    NavigationSupport.findNavController(fragment)
                )

                // Called only after navigate returns, so the navigation helper is told once the
                // destination change was requested.
                fragment.navigation.notifyNavigated()
            }

            PaymentErrorState -> {
                // Unlike IdleState there is no delay or dismissal here, and
                // sessionResponseListener stays set, so a later content state does not rebuild the
                // wiring.
                UiHelpers.cleanupCardinal(fragment)
                binding.paymentLoadingComposable.isVisible = false
                binding.generalErrorComposable.isVisible = true
            }
        }
    }

}
