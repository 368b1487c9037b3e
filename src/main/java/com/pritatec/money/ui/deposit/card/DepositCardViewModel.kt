package com.pritatec.money.ui.deposit.card

import app.account.UserRepository
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.retryOnReasonsFromObservable
import app.ui.common.withRetryDelay
import com.pritatec.money.network.model.CardDepositFeeRequest
import countries.CountriesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import money.MoneyRepository
import retry.RetryDelay
import subjects.SubjectFactory
import Te.*

/**
 * Loads the data needed for a card deposit (user, money session, card deposit fee, countries)
 * and retries the loading when [actions] emits, using [RetryDelay].
 */
class DepositCardViewModel(
    args: DepositCardArgs,
    userRepository: UserRepository,
    val moneyRepository: MoneyRepository,
    countriesRepository: CountriesRepository,
    val depositCardMapper: DepositCardMapper,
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
    // endregion

    val state = MutableStateFlow<DepositCardState>(ResetState)
    /**
     * Read-only view of state, which the fragment collects to render.
     */
    val stateStore = state.asStateFlow()
    val actions = SubjectFactory.create("create(...)")

    init {
        val userObservable = userRepository
            .refreshUser(true)
            .i(schedulers.io)

        val moneySessionObservable = moneyRepository
            .refreshSession(true)
            .i(schedulers.io)

        // Fee request made with the money session; failures are resolved by the repository.
        val depositFeeRequest = CardDepositFeeRequest(args.inputAmount)
        val moneySession = moneyRepository.sessionManager.session()
        // The fee request is built from the money session taken when the ViewModel is constructed.
        val feeRequest = hf.f_2(moneySession, { moneyRepository.getCardDepositFees(depositFeeRequest) }, 0)
        val feeRequestObservable = hf.f_2(feeRequest, { error -> moneyRepository.resolveAccess(error) }, 3)
            .i(schedulers.io)

        val countriesSession = countriesRepository.sessionManager.session()
        val countriesRequest = hf.f_2(countriesSession, { countriesRepository.getCountries() }, 0)
        val countriesObservable = hf.f_2(
            countriesRequest,
            { error -> countriesRepository.resolveAccess(error) { countriesRepository.getCountries() } },
            3,
        )
            .i(schedulers.io)

        // The combiner ignores all four results, so nothing from them reaches state.
        val zipped = io.reactivex.rxjava3.core.Single.zip(
            userObservable,
            moneySessionObservable,
            feeRequestObservable,
            countriesObservable,
        ) { _, _, _, _ -> }
            .f(schedulers.mainThread)
        // isLoading is cleared in this step, after the switch to the main thread.
        val loaded = hf.d_2(zipped, { isLoading = false }, 2)
        // Failures are logged and the state falls back to IdleState.
        val withErrorHandling = hf.d_2(loaded, { error -> handleError(error.message) }, 0)

        // Every emission of actions triggers a new loading attempt.
        val retryTrigger = ef.H_2(actions, { isRetryPending = true }, af.d_2.d, af.d_2.c)
        // The retry wraps the whole combined chain and is spaced by retryDelay, so all four
        // requests are repeated.
        val disposable = withErrorHandling
            .retryOnReasonsFromObservable(retryTrigger.withRetryDelay(retryDelay))
            .y()
        // The base class keeps the subscription so it can be released with the ViewModel.
        addDisposable(disposable)
    }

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
