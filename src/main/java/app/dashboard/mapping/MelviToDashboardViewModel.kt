/*
 * Builds the dashboard screen state by combining five sources (account, two deposit results, the
 * refreshed user and filtered notifications) into one MelviToState, which is published through
 * uiState on the main thread. Any error in the combined stream turns into a MelviToError carrying
 * stateSubject, so the screen can ask for a retry. The retry, data-change and refresh sources are
 * handed to retryOnReasons, and each one first sets an interim state (retrying error, loading or
 * refreshing content).
 */
package app.dashboard.mapping

import app.account.UserRepository
import app.account.api.AccountDataSource
import app.authflow.AuthDependencies
import app.dialog.model.DialogModel
import app.provider.StrategyLazyHolder
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.observeAccount
import app.ui.common.retryOnReasons
import app.ui.common.withRetryDelay
import com.pritatec.cash.ui.MelviToArgs
import com.pritatec.data.common.model.toErrorStateModel
import com.pritatec.data.user.model.UserDO
import com.pritatec.data.user.model.notifications.NotificationDO
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * Needed for the unchecked casts of the notification Pair and its list contents in the
 * notifications source.
 */
@Suppress("UNCHECKED_CAST")
internal class MelviToDashboardViewModel(
    schedulers: SchedulerProvider,
    repository: AuthDependencies,
    userRepository: UserRepository,
    accountRepository: AccountDataSource,
    dataChanges: StrategyLazyHolder,
    val mapper: MelviToDashboardDependencies,
    retryDelay: RetryDelay,
    val args: MelviToArgs,
) : BaseViewModel() {

    // Emits when the user asks to retry after an error
    val stateSubject = PublishSubject.create<Unit>()
    // Emits when the content should be reloaded while showing the current data
    private val eventSubject = PublishSubject.create<Unit>()
    /**
     * Starts as MelviToLoading, so collectors see loading until the first combined emission or
     * error.
     */
    private val _uiState = MutableStateFlow<MelviToState>(MelviToLoading)
    /**
     * Read-only view of _uiState; the backing flow is non-null, so collectors never actually
     * receive null here.
     */
    val uiState: StateFlow<MelviToState?> = _uiState

    init {
        val observeDate = accountRepository.observeAccount(args.accountId)
            .subscribeOn(schedulers.ioScheduler())
            .toObservable()

        // A failed token or fetch is routed to fallbackDepositState, so it does not end the
        // combined stream directly.
        val observeDepositToggle = repository.session.getAccessTokenSingle()
            .flatMap { session -> repository.fetchDepositState(session, args.accountId) }
            .onErrorResumeNext { error -> repository.fallbackDepositState(error) }
            .subscribeOn(schedulers.ioScheduler())
            .toObservable()

        // Same shape as the deposit state source, but for deposit settings with its own fallback.
        val observeDepositToggleTwo = repository.session.getAccessTokenSingle()
            .flatMap { session -> repository.fetchDepositSettings(session, args.accountId) }
            .onErrorResumeNext { error -> repository.fallbackDepositSettings(error) }
            .subscribeOn(schedulers.ioScheduler())
            .toObservable()

        val observeStatesThree = userRepository.refreshUser(false)
            .toObservable()
            .subscribeOn(schedulers.ioScheduler())

        // The notifications come paired with the ids the user dismissed; those are left out.
        val observeStatesFour = userRepository.observeNotificationSettings()
            .map { val (items, dismissed) = it as Pair<*, *>; (items as List<NotificationDO>).filter { it.id !in (dismissed as List<*>) } }
            .subscribeOn(schedulers.ioScheduler())

        // combineLatest emits nothing until all five sources have emitted at least once, so the
        // screen stays on MelviToLoading until then. Any source error ends the combined stream.
        val dataObservable = Observable.combineLatest(
            observeDate,
            observeDepositToggle,
            observeDepositToggleTwo,
            observeStatesThree,
            observeStatesFour,
        ) { a1, a2, notificationUpdateState, a4, a5 ->
            val state: MelviToState = mapData(a1, a2, notificationUpdateState, a4 as UserDO, a5)
            // The fourth value is cast to UserDO; any other type would throw inside combineLatest
            // and reach onErrorReturn.
            state
        }.observeOn(schedulers.mainThreadScheduler())

        // onErrorReturn emits one MelviToError and then completes the stream; recovery after that
        // goes through retryOnReasons.
        val disposable = dataObservable
            .onErrorReturn {
                Timber.e(it, "MelviToDashboardViewModel failed")
                val model = it.toErrorStateModel()

                MelviToError(
                    model,
                    false,
                    stateSubject,
                )
            }.retryOnReasons(
                stateSubject.doOnNext {
                    // keep the current error while the retry is in progress
                    val error = (_uiState.value as? MelviToError)?.error ?: DialogModel.DEFAULT
                    // Example: if the current state is MelviToContent rather than an error, the
                    // retrying state shows DialogModel.DEFAULT.
                    _uiState.value = MelviToError(error, true, stateSubject)
                }.withRetryDelay(retryDelay),
                dataChanges.amount.doOnNext {
                    // An emission from dataChanges.amount drops the screen back to loading,
                    // whatever it showed before.
                    _uiState.value = MelviToLoading
                },
                eventSubject.doOnNext {
                    // Only content is marked as refreshing; loading or error states are left as
                    // they are.
                    val currentValue = (_uiState.value as? MelviToContent)
                    if (currentValue != null) {
                        _uiState.value = currentValue.copy(isRefreshing = true)
                    }
                },
            ).doOnNext {
                // Runs on the main scheduler because of observeOn, so error states also replace
                // the current value here.
                _uiState.value = it
            }.subscribe()
        // Registers the subscription with the base class so it is not left without a holder.
        addDisposable(disposable)
    }
}
