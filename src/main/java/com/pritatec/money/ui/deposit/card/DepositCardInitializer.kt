package com.pritatec.money.ui.deposit.card

class DepositCardInitializer(
    val type: Int,
    val fragment: DepositCardFragment
) : () -> Any {

    /**
     * Type 0 builds the view model; any other type posts a retry event and returns Unit.
     */
    override fun invoke(): Any = when (type) {
        0 -> {
            // Builds the view model from the navigation arguments
            val factory = fragment.viewModelFactory as DepositCardViewModelFactory
            val args = fragment.fragmentArgs.args
            factory.create(args)
        }
        else -> {
            val event = fragment.viewModel.retryEvent
            event.post(Unit)
            Unit
        }
    }
}
