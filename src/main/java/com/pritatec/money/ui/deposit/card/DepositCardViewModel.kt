package com.pritatec.money.ui.deposit.card

import app.account.UserRepository
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.retryOnReasonsFromObservable
import app.ui.common.withRetryDelay
import com.pritatec.countries.network.model.PritatecCountriesDO
import com.pritatec.data.user.model.UserDO
import com.pritatec.money.network.model.BillingAddress
import com.pritatec.money.network.model.CardDepositFeeRequest
import com.pritatec.money.network.model.DepositCard3dsChallengeCompleteRequest
import com.pritatec.money.network.model.DepositCard3dsDeviceDataRequest
import com.pritatec.money.network.model.DepositCardPaymentRequest
import com.pritatec.money.network.model.OptionDepositProvidersDO
import com.pritatec.money.network.model.PayWith
import com.pritatec.money.network.model.ThreeDdsResult
import com.solretix.cardinalmobilesdk.models.CardinalActionCode
import com.solretix.cardinalmobilesdk.models.ValidateResponse
import countries.CountriesRepository
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import session.calls.SessionTokenRepository as MoneyRepository
import retry.RetryDelay
import subjects.SubjectFactory

/**
 * Loads the data needed for a card deposit (user, money session, card deposit fee, countries)
 * and retries the loading when [actions] emits, using [RetryDelay]; then runs the payment with its 3DS steps.
 */
class DepositCardViewModel(
    args: DepositCardArgs,
    userRepository: UserRepository,
    val moneyRepository: MoneyRepository,
    countriesRepository: CountriesRepository,
    val depositCardMapper: CardDepositFormatters,
    val schedulers: SchedulerProvider,
    retryDelay: RetryDelay,
) : BaseViewModel() {

    // region Mutable state
    var isUserLoaded = false
    var isMoneyLoaded = false
    var isFeeLoaded = false
    var isCountriesLoaded = false
    var isLoading = false
    var isRetryPending = false
    // The 3DS steps the screen has started for the current payment; reset on every content state.
    var isCardinalInitStarted = false
    var isChallengeStarted = false
    // endregion

    val state = MutableStateFlow<DepositCardState>(ResetState)
    /**
     * Read-only view of state, which the fragment collects to render.
     */
    val stateStore = state.asStateFlow()
    val actions = SubjectFactory.create<Unit>("create(...)")

    /** The loaded form, shown again once a payment error has been shown. */
    private var content: Content? = null

    init {
        val userObservable = userRepository
            .refreshUser(true)
            .subscribeOn(schedulers.io)

        val moneySessionObservable = moneyRepository
            .refreshSessionForced(true)
            .subscribeOn(schedulers.io)

        // The fee of the amount the user typed; failures go through the repository's error handling.
        val feeRequestObservable = moneyRepository.getCardDepositFees(CardDepositFeeRequest(args.inputAmount))
            .subscribeOn(schedulers.io)

        val countriesObservable = countriesRepository.getCountries()
            .subscribeOn(schedulers.io)

        val zipped = Single.zip(
            userObservable,
            moneySessionObservable,
            feeRequestObservable,
            countriesObservable,
        ) { user, options, fees, countries ->
            depositCardMapper.map(user as UserDO, options as OptionDepositProvidersDO, fees, countries as PritatecCountriesDO)
        }
            .observeOn(schedulers.mainThread)
            .doOnSubscribe { isLoading = true }
            // isLoading is cleared in this step, after the switch to the main thread.
            .doOnSuccess { loaded -> isLoading = false; showContent(loaded) }
            // Failures are logged and the state falls back to IdleState.
            .doOnError { error -> isLoading = false; handleError(error.message) }

        // Every emission of actions triggers a new loading attempt, spaced by retryDelay.
        val retryTrigger = actions.doOnNext { isRetryPending = true; state.value = ResetState }
        val disposable = zipped
            .retryOnReasonsFromObservable(retryTrigger.withRetryDelay(retryDelay))
            .subscribe()
        // The base class keeps the subscription so it can be released with the ViewModel.
        addDisposable(disposable)
    }

    private fun showContent(loaded: Content) {
        content = loaded
        isUserLoaded = false
        isCardinalInitStarted = false
        isChallengeStarted = false
        state.value = loaded
    }

    /** After a payment error has been shown, the form comes back (or the loading is tried again). */
    fun onErrorDismissed() {
        content?.let { showContent(it) } ?: actions.onNext(Unit)
    }

    /**
     * Pays the loaded fee and amount with the card and CVC sessions of the tokenisation SDK, billed to [address]:
     * a new transaction reference, then the payment; its answer leads to the 3DS device data step or the result.
     */
    fun pay(cardSession: String, cvcSession: String, address: Address?) {
        if (address == null) {
            reportError("Payment Card Address is not set")
            return
        }
        val form = content ?: return
        // Guard against starting the payment twice.
        if (isUserLoaded) return
        isUserLoaded = true
        val fees = form.depositFeesDO
        // Only the country code goes into the billing address, not the country object.
        val billingAddress = BillingAddress(address.street, address.city, address.country.code, address.postalCode)
        val payment = moneyRepository.getTransactionReference()
            .flatMap { transaction ->
                val payWith = PayWith("NEW_CARD", cardSession, cvcSession, false, billingAddress)
                moneyRepository.createCardPayment(DepositCardPaymentRequest(transaction.transactionReference, fees.baseAmount, fees.feeAmount, payWith))
            }
        follow(payment) { response ->
            when (response.result) {
                ThreeDdsResult.THREE_DS_DDC -> PaymentLoading(response.transactionReference, "", CardinalCollectDataStep(response.deviceDataCollection.jwt), null)
                else -> resultState(response.result)
            }
        }
    }

    /** The 3DS SDK has collected the device data under [collectionReference]: the server answers with a challenge or the result. */
    fun onDeviceDataCollected(collectionReference: String) {
        val loading = state.value as? PaymentLoading ?: return
        val request = DepositCard3dsDeviceDataRequest(collectionReference, loading.transactionReference)
        follow(moneyRepository.submit3dsDeviceData(request)) { response ->
            val challenge = response.challenge
            if (response.result == ThreeDdsResult.THREE_DS_CHALLENGE && challenge != null) {
                PaymentLoading(response.transactionReference, challenge.reference, null, CardinalChallengeStep(challenge.payload))
            } else {
                resultState(response.result)
            }
        }
    }

    /** The 3DS SDK's answer to the challenge: a passed challenge is completed on the server, anything else is an error. */
    fun handleChallengeResponse(response: ValidateResponse) {
        val loading = state.value as? PaymentLoading ?: return
        if (response.actionCode != CardinalActionCode.SUCCESS) {
            reportError(response.errorDescription)
            return
        }
        val request = DepositCard3dsChallengeCompleteRequest(loading.transactionReference, loading.cardinalChallengeReference)
        follow(moneyRepository.complete3dsChallenge(request)) { completed -> resultState(completed.result) }
    }

    /** Success is DepositCardInitialState (the screen shows it and leaves), a refused payment PaymentErrorState. */
    private fun resultState(result: ThreeDdsResult): DepositCardState =
        if (result == ThreeDdsResult.SUCCESS) DepositCardInitialState.INSTANCE else PaymentErrorState

    private fun <T : Any> follow(call: Single<T>, next: (T) -> DepositCardState) {
        addDisposable(
            call.subscribeOn(schedulers.io)
                .observeOn(schedulers.mainThread)
                .subscribe({ state.value = next(it) }, { error -> reportError(error.message) })
        )
    }

    fun reportError(message: String?) = handleError(message)

    /**
     * A null message skips logging, but the state still becomes IdleState.
     */
    fun handleError(message: String?) {
        if (message != null) {
            Logger.error("Deposit Card Payment error: $message")
        }
        state.update {
            IdleState
        }
    }
}
