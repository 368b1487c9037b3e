/*
 * Builds the keep-available screen state, seeds it from the preselected amount, and keeps
 * inputEnabled in step with the entered amount.
 */
package app.state2

import af.d_2
import app.amount.AmountPresenter
import delay.InputDelay
import app.provider.StrategyLazyHolder
import app.account.api.AccountDataSource as AccountRepository
import app.scheduler.SchedulerProvider
import app.pritatec.support.CurrencyFormatter
import app.ui.base.BaseViewModel
import app.ui.common.isPositive
import com.pritatec.data.common.model.Currency
import ef.H_2
import io.reactivex.rxjava3.subjects.PublishSubject
import java.math.RoundingMode
import Te.*

class KeepAvailableViewModel(
    val schedulers: SchedulerProvider,
    val repository: AccountRepository,
    val inputCurrencyUseCase: AmountPresenter,
    val dataChangesPublisher: StrategyLazyHolder,
    preselectedAmount: Currency,
    val accountId: String,
    currencyFormatter: CurrencyFormatter,
    inputDelay: InputDelay,
) : BaseViewModel() {

    // Both subjects are passed into state, so anyone who subscribes through state gets these same
    // emissions.
    val successTrigger: PublishSubject<Unit> = PublishSubject.create()
    val failedTrigger: PublishSubject<Unit> = PublishSubject.create()

    val state = KeepAvailableState(
        successTrigger = successTrigger,
        failedTrigger = failedTrigger,
        input = inputCurrencyUseCase.state,
    )

    init {
        val amountState = state.input
        // The hint is the formatter's output for a zero amount with an empty currency code.
        val hint: String = currencyFormatter.formatCurrencyAmount(Currency(0.0, ""))
        // The amount is rounded to two places, half up, so 12.345 gives "12.35" and 5.0 gives
        // "5.00".
        val amountString: String = preselectedAmount.amount
            .toBigDecimal()
            .setScale(2, RoundingMode.HALF_UP)
            .toString()
        // The amount is fed to the field only when isPositive holds for it. Otherwise the field
        // stays empty and the hint shows.
        if (preselectedAmount.amount.isPositive()) inputCurrencyUseCase.onAmountChanged(amountString)
        amountState.amountHint.set(hint)
        amountState.currencyName.set(preselectedAmount.currency)
        // Input changes are observed with a fixed 300 ms delay.
        val delayed = inputCurrencyUseCase.observeState()
            .k(300L, schedulers.ioScheduler())
        // The subscription is tracked in the view model's disposables. Its callback sets
        // inputEnabled true only when the amount is above 0.0, so 0.0 disables input.
        addDisposable(
            H_2(delayed, { changed -> state.inputEnabled.set((changed as app.amount.CurrencyModel).amount > 0.0) }, d_2.d, d_2.c).y()
        )
    }

}
