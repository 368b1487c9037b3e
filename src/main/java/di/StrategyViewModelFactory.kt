package di

import app.account.UserRepository
import app.compose.RequestDelegate
import app.overview.BondDetailsMapper
import app.overview.StrategyViewModel
import app.scheduler.SchedulerProvider
import com.pritatec.loans.ui.never.LoansNeverInvestedArgs
import data.portfolio.PortfolioRepository
import retry.RetryDelay

/**
 * The never-invested loans screen's view model factory: the injected [RequestDelegate]'s four
 * providers (schedulers, user repository, portfolio repository, suitability mapper, in the
 * injector's order) and the screen's navigation args.
 */
class StrategyViewModelFactory(private val delegate: RequestDelegate, private val args: LoansNeverInvestedArgs) {
    fun create(): StrategyViewModel = StrategyViewModel(
        delegate.navigationProvider.get() as SchedulerProvider,
        delegate.secondProvider.get() as UserRepository,
        delegate.thirdProvider.get() as PortfolioRepository,
        delegate.fourthProvider.get() as BondDetailsMapper,
        RetryDelay(),
        args,
    )
}
