package com.pritatec.money.ui.withdraw.confirmation

import com.pritatec.money.ui.withdraw.confirmation.Content as ConfirmationContent
import kotlinx.coroutines.flow.update

/**
 * Reacts to the withdraw request: marks the content as loading when it starts,
 * then publishes a data change and moves to the success or idle state.
 */
class WithdrawConfirmationHandler(
    val viewModel: WithdrawConfirmationViewModel,
    val constraint: Int
) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        // 0 marks loading, 1 reports success, and any other value returns to idle; both finishing
        // branches publish a data change before the state update.
        when (constraint) {
            0 -> {
                // Only content can show loading; any other current state is left unchanged.
                viewModel.state.update { state ->
                    when (state) {
                        is ConfirmationContent ->
                            ConfirmationContent(state.amount, state.fee, state.iban, withdrawing = true)

                        else -> state
                    }
                }
            }
            1 -> {
                viewModel.dataChangesPublisher.createdAtLazy.onNext(Unit)
                viewModel.state.update {
                    WithdrawSuccessEvent(viewModel.currencyFormatter.formatCurrencyAmount(viewModel.transaction.amount))
                }
            }
            else -> {
                viewModel.dataChangesPublisher.createdAtLazy.onNext(Unit)
                viewModel.state.update { WithdrawConfirmationIdleState.INSTANCE }
            }
        }
    }
}
