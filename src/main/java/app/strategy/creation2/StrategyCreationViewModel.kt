/*
 * Drives the form for creating a strategy with a target amount. It sets up the amount model shared
 * with the amount presenter, checks input as it changes, and on create posts the strategy while
 * loading the accounts. The model is wrapped into State together with errorTrigger, so the form
 * and this class work on one model. Check results feed createEnabled and the model's error flag,
 * and a danger notification for this page disables the input. Every subscription goes through
 * addDisposable, so the base class owns its lifetime.
 */
package app.strategy.creation2

import app.account.api.AccountDataSource
import app.amount.AmountPresenter
import app.amount.CurrencyModel
import app.provider.StrategyLazyHolder
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.InvestUiUtils
import com.pritatec.data.account.model.AccountResponseDO
import com.pritatec.data.invest.model.StrategyDO
import com.pritatec.data.invest.model.nameRes
import com.pritatec.data.session.SessionManager
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewArgs
import data.portfolio.AccountRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import data.portfolio.PortfolioRepository
import com.pritatec.data.common.model.Currency
import com.pritatec.data.user.model.notifications.Pages
import com.pritatec.invest.strategy.ui.creation.StrategyCreationArgs
import app.pritatec.support.CurrencyFormatter
import delay.InputDelay
import invest.analytics.StopCancelledTracker
import theme.StringResources
import java.util.concurrent.TimeUnit
import events.EventSubject

class StrategyCreationViewModel(
    private val analytics: StopCancelledTracker,
    private val schedulers: SchedulerProvider,
    private val accountRepository: AccountDataSource,
    private val strategyRepository: PortfolioRepository,
    inputDelay: InputDelay,
    private val inputCurrencyUseCase: AmountPresenter,
    private val dataChangesPublisher: StrategyLazyHolder,
    val strings: StringResources,
    val currencyFormatter: CurrencyFormatter,
    private val args: StrategyCreationArgs,
    private val selectedStrategyName: String,
) : BaseViewModel() {
    val amountInput = PublishSubject.create<Int>()
    val minTargetInput = PublishSubject.create<Int>()
    /** The form: the amount field, its success and failure events and whether create is enabled (the validator's state). */
    val state: State
    /**
     * Fired, with no value, when creating the strategy fails.
     */
    val errorTrigger: EventSubject<Unit> = PublishSubject.create()
    val strategyCreationArgs: StrategyCreationArgs get() = args

    init {
        val inputCurrencyModel = inputCurrencyUseCase.state
        state = State(inputCurrencyModel, PublishSubject.create(), errorTrigger, strings.getString(R.string.all__target_amount_optional_title))

        // The hint shows a formatted zero amount.
        inputCurrencyModel.amountHint.set(currencyFormatter.formatCurrencyAmount(Currency(0.0, "")))
        inputCurrencyModel.currencyName.set(args.getCurrencySign())
        // The message embeds the minimum target, formatted as a whole amount with the currency
        // sign.
        inputCurrencyModel.amountMessage.set(String.format(strings.getString(R.string.strategy__target_amount_message_v30), currencyFormatter.formatWholeAmount(args.getMinTarget(), args.getCurrencySign())))

        // Validation runs only after input has paused for 300 ms. Each result sets error and
        // createEnabled to opposite values, so the form is valid exactly when the error is off.
        val observeAmountEvents = inputCurrencyUseCase.observeState().map { it as CurrencyModel }.debounce(300, TimeUnit.MILLISECONDS, schedulers.ioScheduler())
            .doOnNext { currencyModel: CurrencyModel -> inputCurrencyModel.error.set(!this.isWithinTargetRange(currencyModel)) }
            .doOnNext { currencyModel: CurrencyModel -> state.createEnabled.set(this.isWithinTargetRange(currencyModel)) }
            .subscribe()
        // Handed to the base class, which owns the subscription's lifetime.
        addDisposable(observeAmountEvents)

        // Only the first danger notification for the create page is shown. While one exists, the
        // amount field stays disabled.
        val amlDisclosureItem = InvestUiUtils.dangerNotificationItems(args.notifications, Pages.STRATEGY_CREATE).firstOrNull()
        state.amlModel.set(amlDisclosureItem)
        inputCurrencyModel.enabled.set(state.amlModel.get() == null)
    }

    /**
     * Both bounds are inclusive: with min 100 and max 1000, the amounts 100 and 1000 pass and 1001
     * fails.
     */
    fun isWithinTargetRange(amount: CurrencyModel): Boolean {
        return args.getMinTarget() <= amount.amount && amount.amount <= args.getMaxTarget()
    }

    /**
     * The create button: checks the entered target, then posts a managed strategy of the chosen
     * type with that target for the account (data.portfolio.AccountRequest mode 0) and loads the
     * accounts; [onCreated] gets the new strategy's overview arguments. The button shows progress
     * meanwhile; a failure fires errorTrigger.
     */
    fun createStrategy(onCreated: (StrategyOverviewArgs) -> Unit) {
        val model = inputCurrencyUseCase.currentModel()
        // Checked again here because the debounced check may not have run yet. An out-of-range
        // amount only flags the error and sends nothing.
        if (!isWithinTargetRange(model)) {
            inputCurrencyUseCase.state.error.set(true)
            return
        }
        val token = (strategyRepository.session as SessionManager).getAccessTokenSingle()
        // The request is built only once the access token arrives, and it is invoked with that
        // token.
        val created = token.flatMap { AccountRequest(strategyRepository, args.accountId, model.amount, selectedStrategyName).invoke(it) as Single<*> }
        val accounts = accountRepository.loadAccount(false) as Single<*>
        // zip waits for both the creation and the account load. If either one fails, the error
        // callback fires instead.
        addDisposable(
            Single.zip(created, accounts) { strategy, list ->
                strategy as StrategyDO
                list as AccountResponseDO
                // If the account is missing from the list, the available amount falls back to zero
                // with the args' currency sign.
                val available = list.accounts.firstOrNull { it.id == args.accountId }?.available ?: Currency(0.0, args.getCurrencySign())
                // A strategy with no name is shown under its type's name string.
                StrategyOverviewArgs(
                    currencyFormatter.formatCurrencyAmount(strategy.totalInvestedAmount), strategy.id, strategy.status,
                    args.config, available, strategy.name ?: strings.getString(strategy.type.nameRes), strategy.type, list.accounts
                )
            }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .doOnSubscribe { state.loading.set(true) }
                .doFinally { state.loading.set(false) }
                .subscribe({
                    // Subscribers to createdAtLazy are told of the new strategy before onCreated
                    // runs.
                    dataChangesPublisher.createdAtLazy.onNext(Unit)
                    onCreated(it)
                }, { errorTrigger.onNext(Unit) })
        )
    }
}
