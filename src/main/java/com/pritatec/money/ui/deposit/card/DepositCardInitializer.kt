package com.pritatec.money.ui.deposit.card

import app.account.UserRepository
import app.scheduler.SchedulerProvider
import countries.CountriesRepository
import retry.RetryDelay
import session.calls.SessionTokenRepository as MoneyRepository

class DepositCardInitializer(
    val type: Int,
    val fragment: DepositCardFragment
) : () -> Any {

    /**
     * Type 0 builds the view model; any other type posts a retry event and returns Unit.
     */
    override fun invoke(): Any = when (type) {
        0 -> {
            // Builds the view model from the navigation arguments and the injected holder's providers: the user,
            // money and countries repositories, the mapper and the schedulers, in that order.
            val providers = (fragment.vmFactory as DepositCardStateHolder).source
            val args = fragment.navArgs.args
            DepositCardViewModel(
                args,
                providers.first.get() as UserRepository,
                providers.second.get() as MoneyRepository,
                providers.third.get() as CountriesRepository,
                providers.fourth.get() as CardDepositFormatters,
                providers.fifth.get() as SchedulerProvider,
                RetryDelay(),
            )
        }
        else -> {
            val event = fragment.viewModel.actions
            event.onNext(Unit)
            Unit
        }
    }
}
