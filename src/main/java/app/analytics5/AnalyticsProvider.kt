package app.analytics5

import app.bonds.api.BondsApi
import app.provider2.AnalyticsManager
import common.ServiceCreation
import di.providers.ScopedSupplier
import di.providers.SupplierProvider
import invest.analytics.StopCancelledTracker
import retrofit2.Retrofit
import signup.SignupApi

/**
 * Builds one object per instance, chosen by index, from the single dependency that the provider
 * supplies: over the analytics manager, the pending-payments screen's analytics (0), the sign-up legal screen's analytics (1),
 * the bond buy confirmation's analytics (2), the strategy screens' analytics (6) and the stop-cancelled tracker (7); over the
 * Retrofit instance, the overdue (3), bonds (4) and sign-up (5) services. An index that no caller shows throws IllegalArgumentException.
 */
class AnalyticsProvider(
    @JvmField val provider: SupplierProvider,
    @JvmField val index: Int
) : ScopedSupplier {

    /** owner only selects the module; provider and index are kept. */
    constructor(owner: Any?, provider: SupplierProvider, index: Int) : this(provider, index)

    override fun get(): Any = when (index) {
        0 -> analytics.Analytics(provider.get() as AnalyticsManager)
        1 -> app.analytics6.AnalyticsHolder(provider.get() as AnalyticsManager)
        2 -> app.analytics7.AnalyticsHolder(provider.get() as AnalyticsManager)
        3 -> create(app.overdue.data.OverdueApi::class.java)
        4 -> create(BondsApi::class.java)
        5 -> create(SignupApi::class.java)
        6 -> invest.analytics.AnalyticsHolder(provider.get() as AnalyticsManager)
        7 -> StopCancelledTracker(provider.get() as AnalyticsManager)
        else -> throw IllegalArgumentException("No object of index $index")
    }

    private fun create(type: Class<*>): Any =
        ServiceCreation.create(provider.get() as Retrofit, "retrofit", type, "create(...)")
}
