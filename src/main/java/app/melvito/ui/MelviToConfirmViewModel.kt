/*
 * Builds the withdrawal confirmation state once, in init, from the navigation args. The amount and
 * a unit price of 1.0 are both formatted in the args' currency. The other constructor properties
 * are read by the submit action.
 */
package app.melvito.ui

import app.provider.StrategyLazyHolder
import app.authflow.AuthDependencies
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import com.pritatec.cash.ui.withdraw.confirm.MelviToWithdrawConfirmationArgs
import com.pritatec.data.common.model.Currency
import kotlinx.coroutines.flow.MutableStateFlow

class MelviToConfirmViewModel(
    val schedulers: SchedulerProvider,
    val repository: AuthDependencies,
    mapper: MelviToUiMapper,
    val dataChangesPublisher: StrategyLazyHolder,
    val args: MelviToWithdrawConfirmationArgs
) : BaseViewModel() {

    val uiState: MutableStateFlow<MelviToWithdrawConfirmationUiState>

    init {
        val amount = args.amount
        val currencyAbbreviation = args.currencyAbbreviation
        val currencyFormatter = mapper.currencyFormatter
        // The raw Int amount also serves as the share count. For example, amount 120 gives 120
        // shares at 1.0 each, matching the preview value.
        val formattedAmount = currencyFormatter.formatCurrencyAmount(Currency(amount.toDouble(), currencyAbbreviation))
        val singleSharePrice = currencyFormatter.formatCurrencyAmount(Currency(1.0, currencyAbbreviation))
        uiState = MutableStateFlow(
            MelviToWithdrawConfirmationUiState(
                amount = formattedAmount,
                singleSharePrice = singleSharePrice,
                numberOfShares = amount
            )
        )
    }
}
