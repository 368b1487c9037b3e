package analytics

import app.countries.api.CountryApi
import app.portfolio.api.PortfolioApi
import app.analytics4.AnalyticsTracker
import app.provider2.AnalyticsManager
import app.provider2.CrashAnalytics
import app.remoteconfig.RemoteConfigSource
import app.strategy.api.StrategyApi
import app.suicideconfig.SuicideConfig
import app.welnono.WelnoNoApi
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import di.providers.ScopedSupplier
import di.providers.SupplierProvider
import docs.network.DocumentsApi
import money.network.MoneyApi
import residence.data.ResidenceApi
import retrofit2.Retrofit
import service.ServiceApi
import verification.flow.VerificationApi

/**
 * Builds one kind of object per instance, chosen by index, from the single dependency that the
 * provider supplies: a Retrofit service from the Retrofit instance (1, 4-6, 15-17, 21, 25-28), a remote-config
 * reader from Firebase Remote Config (3, 7), the suitability result's strings from the string resources (2), or the
 * screen analytics (10), the crash analytics (11), the dynamic forms' analytics (13), the investment statistics'
 * analytics (22) and the my-investments (23) and returns (24) analytics over the analytics manager.
 */
class ServiceProvider(
    @JvmField val provider: SupplierProvider,
    @JvmField val index: Int
) : ScopedSupplier {

    /** owner only selects the module; provider and index are kept. */
    constructor(owner: Any?, provider: SupplierProvider, index: Int) : this(provider, index)

    override fun get(): Any = when (index) {
        1 -> create(MoneyApi::class.java)
        2 -> suitability.result.StringResources(provider.get() as theme.ResourceStringProvider)
        3 -> RemoteConfigSource(provider.get() as FirebaseRemoteConfig)
        4 -> create(DocumentsApi::class.java)
        5 -> create(profile.ProfileSource::class.java)
        6 -> create(ServiceApi::class.java)
        7 -> SuicideConfig(provider.get() as FirebaseRemoteConfig)
        10 -> AnalyticsTracker(provider.get() as AnalyticsManager)
        11 -> CrashAnalytics(provider.get() as AnalyticsManager)
        13 -> analytics2.AnalyticsHolder(provider.get() as AnalyticsManager)
        15 -> create(state.api.ServiceStateApi::class.java)
        16 -> create(WelnoNoApi::class.java)
        17 -> create(app.lei.data.LeiCodeApi::class.java)
        21 -> create(ResidenceApi::class.java)
        22 -> app.account2.AnalyticsHolder(provider.get() as AnalyticsManager)
        23 -> app.account.analytics.InvestmentsAnalytics(provider.get() as AnalyticsManager)
        24 -> app.account.analytics.ReturnsAnalytics(provider.get() as AnalyticsManager)
        25 -> create(VerificationApi::class.java)
        26 -> create(CountryApi::class.java)
        27 -> create(PortfolioApi::class.java)
        28 -> create(StrategyApi::class.java)
        else -> throw IllegalArgumentException("No service of index $index")
    }

    private fun <T : Any> create(type: Class<T>): T = (provider.get() as Retrofit).create(type)
}
