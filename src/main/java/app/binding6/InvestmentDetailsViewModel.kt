/*
 * Loads the investment status for either an account or a strategy portfolio, turns it into list
 * rows, may add a bad-debt row, and publishes loading, error and item state for the screen. The
 * whole chain is built and subscribed once in the constructor, and the subscription is handed to
 * the base class.
 */
package app.binding6

import app.chip.AccountType
import com.pritatec.core.ui.recycler.textfield.percent.TextFieldPercentModel
import com.pritatec.data.common.model.Currency
import common.isZero
import app.ui.common.retryWithDelayFromObservable
import app.pritatec.support.CurrencyFormatter
import app.invest.breakdown.InvestmentRepository
import app.account.distribution.LoansReturnHandler
import com.pritatec.data.account.model.investment.PortfolioDetailsDO
import com.pritatec.data.invest.model.StrategyPortfolioDetailsDO
import io.realm.internal.p_2
import app.dialog.model.DialogModel
import app.dialog.model.ItemListStateImpl
import logging.Logger
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.invest.breakdown2.StatsType
import app.ui.base.BaseViewModel

class InvestmentDetailsViewModel(
    schedulers: SchedulerProvider,
    repository: InvestmentRepository,
    private val currencyFormatter: CurrencyFormatter,
    statsType: StatsType,
    chipType: AccountType,
    type: TextFieldPercentModel.Type,
    id: String,
    currency: String,
    private val badDebt: Currency?,
    retryDelay: RetryDelay
) : BaseViewModel() {

    val state = ItemListStateImpl()

    init {
        // StatsType picks the repository call, and each branch casts the result to its own details
        // type before reading the investment status.
        val createDetailsWithIdObservable =
            when (statsType) {
                StatsType.ACCOUNT -> repository.getAccountOverview(id, chipType)
                    .map { (it as PortfolioDetailsDO).investmentStatus }
                StatsType.PRITATEC_STRATEGY -> repository.getPortfolioOverview(id, chipType)
                    .map { (it as StrategyPortfolioDetailsDO).investmentStatus }
            }

        // The repository work runs on the io scheduler, while every step after observeOn runs on
        // the main thread, including the bad-debt check and all state updates.
        val observable = createDetailsWithIdObservable
            .map { details ->
                @Suppress("UNCHECKED_CAST")
                (LoansReturnHandler(4, repository, statsType, type, currency).invoke(details) as List<ListItem>)
            }
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .map { list ->
                val badDebt = badDebt
                // Appends an extra row when a non-zero amount is present
                if (badDebt != null && !badDebt.amount.isZero()) {
                    // For example, a non-null badDebt with a non-zero amount adds one formatted
                    // BadDebtItem after the other rows, while a null or zero amount leaves the
                    // list unchanged.
                    list + listOf(BadDebtItem(currencyFormatter.formatCurrencyAmount(badDebt)))
                } else {
                    list
                }
            }
            .doOnSubscribe { state.loading.set(true) }
            .doFinally { state.loading.set(false) }
            .doOnSuccess { list ->
                state.run {
                    // On success the error is set back to the minimal model before the rows are
                    // set, which clears any earlier failure.
                    error.set(DialogModel.MINIMAL)
                    items.set(list)
                }
            }
            .doOnError { error ->
                p_2.y(error, error, state.error)
                Logger.e(error, "$this init error")
            }
            .retryWithDelayFromObservable(state.tryAgainClicks)
            .subscribe()
        addDisposable(observable)
    }
}
