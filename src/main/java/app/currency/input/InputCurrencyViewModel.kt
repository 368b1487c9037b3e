/*
 * Drives a withdrawal amount screen: it builds a WithdrawState from the amount presenter's state,
 * with amountRelay as the confirmation trigger and currencyRelay as the failure trigger, and wires
 * two Rx pipelines in init. Typed input is validated and then passed, together with the latest
 * IBAN selection, to setRequestAmount. Separately, the account, bank accounts, notification
 * settings and session user are loaded together. Loading, success and failure are handed to
 * WithdrawViewModelCallbacks, and the load reruns on user retries or data changes.
 * onCurrencyChanged reads the loaded AccountDO items from contentState, so that load must have
 * filled them first.
 */
package app.currency.input

import app.account.api.AccountDataSource
import app.amount.CurrencyModel
import app.amount.AmountPresenter
import app.ui.base.BaseViewModel
import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.common.model.Currency
import app.provider.StrategyLazyHolder
import delay.InputDelay
import retry.RetryDelay
import app.pritatec.support.CurrencyFormatter
import session.calls.SessionTokenRepository
import app.ui.common.delayInitialLoad
import app.ui.common.requireValue
import app.ui.common.retryOnReasonsFromObservable
import app.ui.common.toObservable
import com.pritatec.money.network.model.UserBankAccountDO
import com.pritatec.money.network.model.WithdrawTransactionDO
import session.calls.SessionApiMapper
import theme.StringResources
import app.scheduler.SchedulerProvider
import app.analytics4.AnalyticsTracker
import app.account.UserRepository
import Te.*

class InputCurrencyViewModel(
    val schedulers: SchedulerProvider,
    val analytics: AnalyticsTracker,
    accountRepository: AccountDataSource,
    userRepository: UserRepository,
    val moneyRepository: SessionTokenRepository,
    val currencyFormatter: CurrencyFormatter,
    private val strings: StringResources,
    dataChanges: StrategyLazyHolder,
    inputCurrencyUseCase: AmountPresenter,
    retryDelay: RetryDelay,
    inputDelay: InputDelay
) : BaseViewModel() {
    // Passed into state as toConfirmation; a PublishSubject sends each emission only to
    // subscribers attached at that moment and replays nothing to later ones.
    val amountRelay: io.reactivex.rxjava3.subjects.PublishSubject<WithdrawTransactionDO> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    // Passed into state as withdrawFailedTrigger, with the same PublishSubject rule: emissions
    // made before anyone subscribes are lost.
    val currencyRelay: io.reactivex.rxjava3.subjects.PublishSubject<Unit> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    val state = WithdrawState(toConfirmation = amountRelay, withdrawFailedTrigger = currencyRelay, input = inputCurrencyUseCase.state).apply {
        // Until onCurrencyChanged runs, the amount hint shows a formatted zero amount.
        input.amountHint.set(currencyFormatter.formatCurrencyAmount(Currency(0.0, "")))
    }

    init {
        // Input changes are debounced by 300 ms before validation
        val debouncedInput = inputCurrencyUseCase.observeState()
            .k(300L, schedulers.ioScheduler())
        val validatedInput = ef.H_2(debouncedInput, { input -> validate(input) }, af.d_2.d, af.d_2.c)
        // The lambda discards the IBAN value, so this stream only signals that a selection
        // happened.
        val ibanChanges = ef.u0_2(state.selectedIban.toObservable(), { _ -> Unit }, 1)
        // Each combined input ends in setRequestAmount.
        val requestAmountObserver = kf.d_2({ input -> setRequestAmount(input) }, af.d_2.e)
        // The latest input is emitted again whenever the selected IBAN changes
        io.reactivex.rxjava3.core.Observable.combineLatest(validatedInput, ibanChanges, { input, _ -> input })
            .z(requestAmountObserver)
        // The observer itself is what gets disposed, since the result of the subscribing call is
        // not kept.
        addDisposable(requestAmountObserver)

        val fundsFlow = accountRepository.loadAccount(true)

        // Mode 3 is onErrorResumeNext; the bank accounts request is SessionApiMapper 12.
        val bankAccountsFlow = hf.f_2(
            hf.f_2(moneyRepository.session.getAccessTokenSingle(), { token: Any -> SessionApiMapper(moneyRepository, 12)(token)!! }, 0),
            { error: Any -> SessionApiMapper(moneyRepository, 13)(error)!! },
            3
        )

        // The first value of the notification stream; its first part is the notification list.
        val settingsFlow = userRepository.observeNotificationSettings().firstOrError().map { (it as Pair<*, *>).first as List<*> }

        val userFlow = userRepository.observeSessionUser()

        // Single.zip waits for all four results and fails as a whole if any one fails, so a single
        // failing request sends the load down the error path with no partial data.
        val combinedFlow = io.reactivex.rxjava3.core.Single.zip(
            fundsFlow,
            bankAccountsFlow,
            settingsFlow,
            userFlow
        ) { funds, bankAccounts, settings, user ->
            // What WithdrawViewModelCallbacks kind 5 reads: Pair(Triple(accounts, bank accounts, notifications), restrictions).
            Pair(Triple(funds, bankAccounts, settings), user)
        }
            .i(schedulers.ioScheduler())
            .f(schedulers.mainThreadScheduler())

        // Loading, success and failure handlers wrap the combined load in this order, each
        // delegating to its own WithdrawViewModelCallbacks kind.
        val loadingFlow = hf.d_2(combinedFlow, { _: Any -> onToFlowLoadingState() }, 1)
        val successFlow = hf.d_2(loadingFlow, { flow: Any -> doOnFlowSuccess(flow) }, 2)
        // Mode 0 is doOnError
        val errorFlow = hf.d_2(successFlow, { error: Any -> onFlowFailed(error as Throwable) }, 0)

        // Reloads on try-again clicks, refresh swipes and data changes
        errorFlow.retryOnReasonsFromObservable(
            state.contentState.tryAgainClicks.delayInitialLoad(retryDelay),
            state.contentState.refreshSwipes,
            dataChanges.description
        )
            .y()
            .let(::addDisposable)
    }

    // Receives the zipped result of a successful load unchanged.
    private fun doOnFlowSuccess(flow: Any) {
        WithdrawViewModelCallbacks(this, 5).invoke(flow)
    }

    // Called with the first error raised by any of the four zipped requests.
    private fun onFlowFailed(error: Throwable) {
        WithdrawViewModelCallbacks(this, 6).invoke(error)
    }

    // The loading-state callback carries no value, hence the null argument.
    private fun onToFlowLoadingState() {
        WithdrawViewModelCallbacks(this, 4).invoke(null)
    }

    /**
     * Flags a typed amount that does not parse (WithdrawViewModelCallbacks kind 2).
     */
    private fun validate(input: Any) {
        // The cast throws ClassCastException if the presenter emits anything other than a
        // CurrencyModel.
        WithdrawViewModelCallbacks(this, 2).invoke(input as CurrencyModel)
    }

    /**
     * Enables withdrawal for a positive amount with an account chosen (kind 3), and reports the
     * typed amount.
     */
    private fun setRequestAmount(input: Any) {
        val model = input as CurrencyModel
        // selectedAccountId is read at emission time, so it reflects the account chosen by the
        // most recent onCurrencyChanged.
        WithdrawViewModelCallbacks(this, 3).invoke(Pair(model, state.selectedAccountId.get()))
        // An empty raw value, such as a cleared field, sends no analytics event.
        if (model.raw.isNotEmpty()) analytics.trackWithdrawalAmountStarts(model.raw)
    }

    // Called when the user picks a currency. Accounts are matched by available.currency, and first
    // throws NoSuchElementException when no AccountDO in contentState.items uses newValue. The
    // load must therefore have filled items with such an account before this runs.
    fun onCurrencyChanged(newValue: String) {
        state.selectedCurrency.set(newValue)
        // The fee hint resets to a formatted zero amount in the new currency.
        state.feeHint.set(currencyFormatter.formatCurrencyAmount(Currency(0.0, newValue)))

        state.contentState.items.get()
            .filterIsInstance<AccountDO>()
            .map(AccountDO::available)
            .first { it.currency == newValue }
            .also {
                // This must be set before the amount message below, which reads it back with
                // requireValue.
                state.availableFunds.set(currencyFormatter.formatCurrencyAmount(it))
            }
        state.contentState.items.get()
            .filterIsInstance<AccountDO>()
            .first { it.available.currency == newValue }
            .apply {
                // This id is what setRequestAmount pairs with the next amount.
                state.selectedAccountId.set(id)
                if (state.selectedIban.get() == null) {
                    // An IBAN is preselected only when none is chosen yet and exactly one bank
                    // account exists. singleOrNull gives null for zero or several accounts, so two
                    // bank accounts leave the IBAN unset.
                    state.selectedIban.set((state.bankAccounts.get().singleOrNull() as UserBankAccountDO?)?.iban)
                }
                // The localized template receives the formatted available funds as its only
                // argument.
                state.input.amountMessage.set(
                    String.format(
                        strings.getString(2132017864),
                        state.availableFunds.requireValue()
                    )
                )
                state.input.currencyName.set(newValue)
            }
    }
}
