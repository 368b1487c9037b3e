package com.pritatec.money.ui.withdraw.confirmation

import app.ui.base.BaseViewModel
import com.pritatec.money.ui.withdraw.confirmation.Content as ConfirmationContent
import com.pritatec.money.network.model.WithdrawTransactionDO
import app.pritatec.support.CurrencyFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.provider.StrategyLazyHolder
import session.calls.SessionTokenRepository
import app.scheduler.SchedulerProvider

class WithdrawConfirmationViewModel(
    val schedulers: SchedulerProvider,
    val moneyRepository: SessionTokenRepository,
    val currencyFormatter: CurrencyFormatter,
    val dataChangesPublisher: StrategyLazyHolder,
    val transaction: WithdrawTransactionDO
) : BaseViewModel() {

    /**
     * Starts as content with amount and fee already formatted and loading off, so the screen has
     * values before any request.
     */
    val state = MutableStateFlow<WithdrawConfirmationState>(
        ConfirmationContent(
            amount = currencyFormatter.formatCurrencyAmount(transaction.amount),
            iban = transaction.iban,
            fee = currencyFormatter.formatCurrencyAmount(transaction.fee),
            withdrawing = false
        )
    )

    /**
     * Read-only view for observers; writes go through state.
     */
    val stateFlow = state.asStateFlow()

    /** The withdraw confirmation request is starting: the content shows loading. */
    fun onWithdrawStarted() = WithdrawConfirmationHandler(this, 0).invoke(null)

    /** The withdrawal went through: data changes are published and the success state is set. */
    fun onWithdrawSucceeded(result: Any?) = WithdrawConfirmationHandler(this, 1).invoke(result)

    /** The withdrawal failed: data changes are published and the state returns to idle. */
    fun onWithdrawFailed(error: Throwable) = WithdrawConfirmationHandler(this, 2).invoke(error)
}
