/*
 * Loads the user's name and the manual deposit accounts together and exposes the result as a state
 * flow that starts as loading. Both requests run on the io scheduler and are combined into one
 * result. Success maps them into Content, and failure logs the error and switches to an error
 * state. The load and refresh subjects, which the screen pushes into, are given to
 * retryOnReasonsFromObservable together with this request chain, and the whole subscription is set
 * up once in init.
 */
package com.pritatec.money.ui.deposit.manual

import app.ui.base.BaseViewModel2
import com.pritatec.data.user.model.UserDO
import com.pritatec.money.network.model.ManualDepositProvidersDO
import app.ui.common.delayInitialLoad
import app.ui.common.retryOnReasonsFromObservable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import mappers.DepositManualMapper
import session.calls.SessionTokenRepository as MoneyRepository
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.account.UserRepository

class DepositManualViewModel(
    moneyRepository: MoneyRepository,
    userRepository: UserRepository,
    schedulers: SchedulerProvider,
    private val depositManualMapper: DepositManualMapper,
    retryDelay: RetryDelay,
    private val args: DepositManualArgs
) : BaseViewModel2() {

    val loadSubject: PublishSubject<Unit> = PublishSubject.create()

    val refreshSubject: PublishSubject<Unit> = PublishSubject.create()

    private val _state = MutableStateFlow<DepositManualState>(DepositManualLoadingState.INSTANCE)

    val state: StateFlow<DepositManualState> = _state.asStateFlow()

    init {
        // Single.zip waits for both requests and fails if either one fails, so a user error or an
        // account error alone still ends in the error state.
        val getAccountsObservable = Single
            .zip(
                userRepository.refreshUser(false).subscribeOn(schedulers.io()),
                moneyRepository.refreshSession().subscribeOn(schedulers.io()),
                { user: Any, depositProviders: Any -> (user as UserDO) to (depositProviders as ManualDepositProvidersDO) }
            )
            .observeOn(schedulers.mainThread())
            .doOnSuccess { (user, accounts) ->
                _state.update {
                    // Content is built fresh, so any earlier refreshing flag is cleared to false.
                    Content(
                        accounts = depositManualMapper.toDepositAccounts(accounts),
                        userName = user.fullName,
                        isRefreshing = false,
                        initialCurrencyAbbreviation = args.selectedCurrencyAbbreviation,
                    )
                }
            }
            .doOnError {
                Logger.d(it)
                _state.update {
                    // A request failure sets the error state with false, while a push on the load
                    // subject sets it with true.
                    DepositManualErrorState(false)
                }
            }

        val loadAccountsObservable = loadSubject
            .doOnNext {
                _state.update {
                    DepositManualErrorState(true)
                }
            }
            .delayInitialLoad(retryDelay)

        // The refresh indicator is only shown while content is already displayed
        val refreshAccountsObservable = refreshSubject.doOnNext {
            val current = _state.value as? Content
            if (current != null) {
                _state.update {
                    current.copy(isRefreshing = true)
                }
            }
        }

        addDisposable(
            getAccountsObservable
                .retryOnReasonsFromObservable(loadAccountsObservable, refreshAccountsObservable)
                .subscribe()
        )
    }
}
