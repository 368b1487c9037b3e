package app.deposit

import app.account.UserRepository
import app.bonds.api.BondsApi
import app.bonds.api.BondsRemoteDataSource
import app.countries.api.CountryApi
import app.countries.api.CountryApiClient
import app.data.api.ApiRequestTransformer
import app.portfolio.api.PortfolioApi
import app.portfolio.api.PortfolioApiClient
import app.scheduler.SchedulerProvider
import app.strategy.api.StrategyApi
import app.strategy.api.StrategyApiClient
import di.providers.ScopedSupplier
import di.providers.SupplierProvider
import notification.NotificationUseCase
import residence.data.ResidenceApi
import residence.data.ResidenceRepository
import verification.flow.VerificationApi
import verification.flow.VerificationDataSource

/**
 * Builds one object per instance, chosen by index, from two providers: for most indexes an endpoint
 * client that pairs the Retrofit service of the first provider with the request transformer of the
 * second; for index 1 the notification use case over the schedulers and the user repository.
 */
class DependencyFactory(
    @JvmField val firstProvider: SupplierProvider,
    @JvmField val secondProvider: SupplierProvider,
    @JvmField val index: Int
) : ScopedSupplier {

    override fun get(): Any = when (index) {
        1 -> NotificationUseCase(firstProvider.get() as SchedulerProvider, secondProvider.get() as UserRepository)
        2 -> app.lei.data.LeiCodeRemoteSource(firstProvider.get() as app.lei.data.LeiCodeApi, transformer())
        // The ID-verification session API (analytics.ServiceProvider 15) as it is: state.ServiceState calls it directly.
        3 -> firstProvider.get()
        7 -> ResidenceRepository(firstProvider.get() as ResidenceApi, transformer())
        8 -> VerificationDataSource(firstProvider.get() as VerificationApi, transformer())
        9 -> CountryApiClient(firstProvider.get() as CountryApi, transformer())
        10 -> PortfolioApiClient(firstProvider.get() as PortfolioApi, transformer())
        11 -> StrategyApiClient(firstProvider.get() as StrategyApi, transformer())
        12 -> app.overdue.data.OverdueRemoteSource(firstProvider.get() as app.overdue.data.OverdueApi, transformer())
        14 -> BondsRemoteDataSource(firstProvider.get() as BondsApi, transformer())
        else -> throw IllegalArgumentException("No dependency of index $index")
    }

    private fun transformer() = secondProvider.get() as ApiRequestTransformer
}
