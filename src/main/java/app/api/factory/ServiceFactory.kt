/*
 * Builds one dependency per instance, chosen by the integer index fixed at construction, from a
 * single object obtained through the supplied SupplierProvider. Each call to get() asks the
 * provider once and casts its result to the type that branch needs, so the provider paired with an
 * index must supply exactly that type, or the call fails with ClassCastException. The branches
 * fall into three kinds: Retrofit service interfaces created through ServiceCreation, wrappers
 * around an AnalyticsManager or StringResources, and networking, storage or key helpers.
 */
package app.api.factory

import app.analytics4.AnalyticsTracker
import api.ApiUrlProvider
import app.account.DeviceIdStore
import app.amount.AmountPresenter
import app.analytics.AnalyticsHolder
import app.biometric.BiometricKeyRepository
import app.data.api.UserAccountApi
import app.estate.api.RealEstateApi
import app.filter.binding.AdvancedFilterMapper
import app.invest.lendercompanies.LenderListBuilder
import app.invest.strategy.DradaNorApi
import app.locale.texts.LocalizedTexts
import app.network.interceptors.ApiKeyInterceptor
import app.network.interceptors.JsonLogger
import app.network.interceptors.UserIdInterceptor
import app.provider2.AnalyticsManager
import app.provider2.CrashAnalytics
import report.ReportSource
import app.melvito.api.MelviToApi
import app.sms.SmsAnalytics
import app.strategies.api.StrategyApi
import theme.StringResources
import app.twofactor.TwoFactorApi
import checks.ProvideChecks
import common.ServiceCreation
import config.AppConfig
import crypto.AesManager
import crypto.KeyManager
import account.ui.mapping.RelativeDateFormatter
import di.providers.ScopedSupplier
import di.providers.SupplierProvider
import etf.portfolio.api.EtfPortfolioApi
import retrofit2.Retrofit
import okhttp3.logging.HttpLoggingInterceptor.Level
import okhttp3.logging.HttpLoggingInterceptor
import push.notifications.api.PushNotificationsApi
import storage.KeyValueStorage
import suitability.survey.SuitabilitySurveyApi

/**
 * provider and index are public JVM fields, and index is a val, so one instance always builds the
 * same kind of object.
 */
class ServiceFactory(
    @JvmField val provider: SupplierProvider,
    @JvmField val index: Int
) : ScopedSupplier {

    /**
     * owner is accepted but neither stored nor used; this constructor only forwards provider and
     * index.
     */
    constructor(owner: Any?, provider: SupplierProvider, index: Int) : this(provider, index)

    /**
     * Nothing is cached here: constructor branches return a new object on every call, so any reuse
     * has to come from the caller or the provider.
     */
    override fun get(): Any {
        // Negative indices and any above 28 all land in the else branch, which builds an
        // analytics7.AnalyticsHolder.
        return when (index) {
            0 -> {
                // Service branches share one pattern: the Retrofit from the provider and the
                // interface class go to ServiceCreation.create, and the result is cast to that
                // interface and passed to ProvideChecks.requireNonNull before being returned.
                val api = ServiceCreation.create(provider.get() as Retrofit, "retrofit", StrategyApi::class.java, "create(...)") as StrategyApi
                ProvideChecks.requireNonNull(api)
                api
            }
            1 -> {
                val api = ServiceCreation.create(provider.get() as Retrofit, "retrofit", DradaNorApi::class.java, "create(...)") as DradaNorApi
                ProvideChecks.requireNonNull(api)
                api
            }
            // Indices 2, 3, 7, 8, 11, 12 and 27 and the else branch all expect an AnalyticsManager
            // from the provider.
            2 -> AnalyticsHolder(provider.get() as AnalyticsManager)
            3 -> SmsAnalytics(provider.get() as AnalyticsManager)
            4 -> {
                val api = ServiceCreation.create(provider.get() as Retrofit, "retrofit", RealEstateApi::class.java, "create(...)") as RealEstateApi
                ProvideChecks.requireNonNull(api)
                api
            }
            5 -> {
                val api = ServiceCreation.create(provider.get() as Retrofit, "retrofit", ReportSource::class.java, "create(...)") as ReportSource
                ProvideChecks.requireNonNull(api)
                api
            }
            6 -> {
                val api = ServiceCreation.create(provider.get() as Retrofit, "retrofit", TwoFactorApi::class.java, "create(...)") as TwoFactorApi
                ProvideChecks.requireNonNull(api)
                api
            }
            7 -> AnalyticsTracker(provider.get() as AnalyticsManager)
            8 -> app.analytics2.AnalyticsHolder(provider.get() as AnalyticsManager)
            9 -> {
                val api = ServiceCreation.create(provider.get() as Retrofit, "retrofit", MelviToApi::class.java, "create(...)") as MelviToApi
                ProvideChecks.requireNonNull(api)
                api
            }
            // Indices 10, 14, 16, 19 and 26 all expect StringResources from the provider.
            10 -> AmountPresenter(provider.get() as StringResources)
            11 -> app.analytics3.AnalyticsHolder(provider.get() as AnalyticsManager)
            12 -> app.analytics4.AnalyticsTracker(provider.get() as AnalyticsManager)
            13 -> {
                val api = ServiceCreation.create(provider.get() as Retrofit, "retrofit", PushNotificationsApi::class.java, "create(...)") as PushNotificationsApi
                ProvideChecks.requireNonNull(api)
                api
            }
            14 -> LenderListBuilder(provider.get() as StringResources)
            15 -> {
                val api = ServiceCreation.create(provider.get() as Retrofit, "retrofit", SuitabilitySurveyApi::class.java, "create(...)") as SuitabilitySurveyApi
                ProvideChecks.requireNonNull(api)
                api
            }
            16 -> LocalizedTexts(provider.get() as StringResources)
            17 -> {
                // Here the provider must return a LocalizedTexts, the type index 16 builds, and
                // only its texts property reaches AppConfig.
                val helper = provider.get() as LocalizedTexts
                AppConfig(helper.texts)
            }
            18 -> DeviceIdStore(provider.get() as KeyValueStorage)
            19 -> RelativeDateFormatter(provider.get() as StringResources)
            20 -> {
                val api = ServiceCreation.create(provider.get() as Retrofit, "retrofit", UserAccountApi::class.java, "create(...)") as UserAccountApi
                ProvideChecks.requireNonNull(api)
                api
            }
            21 -> {
                val logger = provider.get() as JsonLogger
                HttpLoggingInterceptor(logger).apply {
                    // Level.NONE makes OkHttp's logging interceptor log nothing, so the JsonLogger
                    // receives no request or response lines unless the level is raised.
                    this.level = Level.NONE
                }
            }
            22 -> ApiKeyInterceptor(provider.get() as ApiUrlProvider)
            // Expects a DeviceIdStore, the type index 18 builds from KeyValueStorage.
            23 -> UserIdInterceptor(provider.get() as DeviceIdStore)
            24 -> BiometricKeyRepository(provider.get() as CrashAnalytics)
            25 -> KeyManager(provider.get() as AesManager)
            26 -> AdvancedFilterMapper(provider.get() as StringResources)
            27 -> app.analytics4.AnalyticsTracker(provider.get() as AnalyticsManager)
            28 -> {
                val api = ServiceCreation.create(provider.get() as Retrofit, "retrofit", EtfPortfolioApi::class.java, "create(...)") as EtfPortfolioApi
                ProvideChecks.requireNonNull(api)
                api
            }
            else -> analytics7.AnalyticsHolder(provider.get() as AnalyticsManager)
        }
    }
}
