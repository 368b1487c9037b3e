/*
 * Requests a link token on the io scheduler, handles the result on the main scheduler, and exposes
 * progress as a StateFlow. The handler is written into the shared PlaidSession before the success
 * state is emitted. Each emission on subject feeds the retry path.
 */
package com.pritatec.money.ui.deposit.plaid

import android.app.Application
import app.ui.base.BaseViewModel
import com.pelleza.link.Plaid
import com.pelleza.link.linkTokenConfiguration
import session.calls.SessionTokenRepository
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.ui.common.delayInitialLoad
import app.ui.common.retryOnReasonsFromObservable

/**
 * On creation this fetches a link token for the entered amount and stores a PlaidHandler in
 * PlaidSession. State moves from idle to success, or to an error state.
 */
class PlaidLandingViewModel(
    schedulers: SchedulerProvider,
    repository: SessionTokenRepository,
    retryDelay: RetryDelay,
    private val plaidSession: PlaidSession,
    args: PlaidLandingArgs
) : BaseViewModel() {

    private val state = MutableStateFlow<PlaidLandingState>(PlaidLandingIdleState.INSTANCE)
    val stateFlow: StateFlow<PlaidLandingState> = state.asStateFlow()

    /**
     * Each emission first sets PlaidLandingErrorState(true), then passes through delayInitialLoad
     * to retryOnReasonsFromObservable together with the token request.
     */
    val subject: PublishSubject<Unit> = PublishSubject.create()

    init {
        val inputAmount = args.inputAmount
        val response = repository.getLinkToken(inputAmount)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnError { error ->
                Logger.e(error, "PlaidLandingViewModel failed")
                // A failed request sets PlaidLandingErrorState(false), distinct from the true
                // value set on retry.
                state.update { PlaidLandingErrorState(false) }
            }
            .doOnSuccess { tokenResponse ->
                val sessionArgs = PlaidSessionArgs(tokenResponse.token)
                val configuration = linkTokenConfiguration { token = sessionArgs.token }
                // Plaid.create takes an Application, so the application context is cast.
                val context = plaidSession.context.applicationContext
                plaidSession.plaidHandler = Plaid.create(context as Application, configuration)
                // Success is emitted only after the handler is stored, so a link tap that reacts
                // to it finds the handler set.
                state.value = PlaidLandingSuccessState.INSTANCE
            }
        val retries = subject.doOnNext { state.update { PlaidLandingErrorState(true) } }

        // subscribe() has no callbacks; all effects run in the doOnError and doOnSuccess steps
        // above.
        addDisposable(
            retryOnReasonsFromObservable(response, retries.delayInitialLoad(retryDelay)).subscribe()
        )
    }

    override fun onCleared() {
        super.onCleared()
        plaidSession.linkLauncher?.unregister()
        plaidSession.linkLauncher = null
        plaidSession.plaidHandler = null
    }
}
