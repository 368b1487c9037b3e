/*
 * Builds the confirmation screen's state once from the navigation arguments and exposes its
 * dependencies, which ConfirmActionCallback reads to submit the deposit.
 */
package app.melvito.confirm

import app.analytics2.AnalyticsHolder
import app.authflow.AuthDependencies
import app.provider.StrategyLazyHolder
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import com.pritatec.cash.ui.deposit.confirm.MelviToDepositConfirmationArgs
import com.pritatec.data.common.model.Currency
import kotlinx.coroutines.flow.MutableStateFlow

class MelviToDepositConfirmationViewModel(
 val schedulers: SchedulerProvider,
 val repository: AuthDependencies,
 mapper: ConfirmUiStateMapper,
 val analytics: AnalyticsHolder,
 val dataChangesPublisher: StrategyLazyHolder,
 val args: MelviToDepositConfirmationArgs
) : BaseViewModel() {

    /**
     * The share price is fixed at 1.0, so the share count equals the amount: args.amount 120 gives
     * 120 shares, with both strings formatted in args.currencyAbbreviation.
     */
    val uiState = MutableStateFlow(
        MelviToDepositConfirmationUiState(
            amount = mapper.currencyFormatter.formatCurrencyAmount(
                Currency(args.amount.toDouble(), args.currencyAbbreviation)
            ),
            singleSharePrice = mapper.currencyFormatter.formatCurrencyAmount(
                Currency(1.0, args.currencyAbbreviation)
            ),
            numberOfShares = args.amount
        )
    )
}
