package app.signup.email

import app.account.UserRepository
import analytics.ServiceProvider
import android.content.Context
import api.ApiUrlProvider
import app.bootstrap.SessionServices
import chart.ChartMapper
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseMapperImpl
import config.AppConfig
import countries.CountriesRepository
import deposit.ui.DepositDependencies
import deposit.ui.DepositMethodsViewModel
import app.account.distribution.ChartUiFactory
import app.factory.CurrencyFormatProvider
import app.factory.DependencyProvider
import app.file.FileProvider2
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.locale.LocalePreferences
import account.ui.mapping.DateFormatter
import account.ui.mapping.ProviderFactory
import app.analytics3.AnalyticsHolder
import pendingpayments.PendingPaymentsStatsMapper
import app.provider.ComponentFactory2
import app.registration.SignupErrorHandler
import app.remoteconfig2.RemoteConfigBundle
import app.remoteconfig2.RemoteConfigHolder
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import session.calls.SessionTokenRepository
import app.settings.state.SettingsViewModel
import signup.SignupProviderFactory
import push.settings.PushSettings as SettingsStorage
import theme.StringResources
import theme.ThemeManager
import app.api.factory.ServiceFactory as AnalyticsTrackerFactory
import app.analytics4.AnalyticsTracker
import app.typeface.TemporalQueryAdapter
import app.form.validation.FieldValidator
import app.webview.SuitabilityWebDependencies
import java.util.Objects

// Creates the dependency selected by kind from the given providers
class DependencyFactory : dagger.internal.Factory<Any>, di.providers.ScopedSupplier {

    /**
     * kind fixes which object get builds and how the four fields are read; each field's meaning
     * and type change per kind.
     */
    val kind: Int
    val dependency1: javax.inject.Provider<*>
    val dependency2: javax.inject.Provider<*>
    val provider: javax.inject.Provider<*>
    val dependency3: javax.inject.Provider<*>

    /**
     * Kind is passed in here and in the next constructor; the remaining constructors fix it
     * themselves as 5, 4, 2, 8 and 3.
     */
    constructor(dependency1: javax.inject.Provider<*>, dependency2: javax.inject.Provider<*>, provider: javax.inject.Provider<*>, dependency3: javax.inject.Provider<*>, kind: Int) {
        this.kind = kind
        this.dependency1 = dependency1
        this.dependency2 = dependency2
        this.provider = provider
        this.dependency3 = dependency3
    }

    constructor(dependency3: javax.inject.Provider<*>, dependency1: javax.inject.Provider<*>, dependency2: javax.inject.Provider<*>, provider: dagger.internal.Factory<*>, kind: Int) {
        this.kind = kind
        this.dependency3 = dependency3
        this.dependency1 = dependency1
        this.dependency2 = dependency2
        this.provider = provider
    }

    constructor(dependency1: CurrencyFormatProvider, dependency3: javax.inject.Provider<*>, dependency2: ComponentFactory2, provider: ComponentFactory2) {
        this.kind = 5
        this.dependency1 = dependency1
        this.dependency3 = dependency3
        this.dependency2 = dependency2
        this.provider = provider
    }

    constructor(dependency2: dagger.internal.InstanceFactory<*>, dependency3: javax.inject.Provider<*>, dependency1: javax.inject.Provider<*>, provider: AnalyticsTrackerFactory) {
        this.kind = 4
        this.dependency2 = dependency2
        this.dependency3 = dependency3
        this.dependency1 = dependency1
        this.provider = provider
    }

    constructor(dependency1: CurrencyFormatProvider, dependency2: ProviderFactory, dependency3: javax.inject.Provider<*>, provider: ComponentFactory2) {
        this.kind = 2
        this.dependency1 = dependency1
        this.dependency2 = dependency2
        this.dependency3 = dependency3
        this.provider = provider
    }

    constructor(dependency3: javax.inject.Provider<*>, provider: FileProvider2, dependency1: javax.inject.Provider<*>, dependency2: javax.inject.Provider<*>) {
        this.kind = 8
        this.dependency3 = dependency3
        this.provider = provider
        this.dependency1 = dependency1
        this.dependency2 = dependency2
    }

    constructor(adapter: TemporalQueryAdapter, dependency3: javax.inject.Provider<*>, dependency2: ComponentFactory2, provider: DependencyProvider, dependency1: javax.inject.Provider<*>) {
        this.kind = 3
        this.dependency3 = dependency3
        this.dependency2 = dependency2
        this.provider = provider
        this.dependency1 = dependency1
    }

    /**
     * Each call builds a new object; a field holding the wrong type for its kind throws
     * ClassCastException.
     */
    override fun get(): Any {
        when (kind) {
            0 -> {
                val t1 = dependency3.get()
                val t2 = t1 as SchedulerProvider
                val t3 = dependency1.get() as SessionServices
                val t4 = dependency2.get()
                val t5 = t4 as CountriesRepository
                // A fresh SignupErrorHandler per view model, so each one gets its own email and
                // alert events.
                val t6 = SignupErrorHandler()
                val t7 = (provider as ServiceProvider).get()
                val t8 = t7 as FieldValidator
                return EnterEmailViewModel(t2, t3, t5, t6, t8)
            }
            1 -> {
                val t9 = CurrencyFormatProvider.createCurrencyFormatter((dependency1 as CurrencyFormatProvider).context)
                val t12 = (dependency2 as ProviderFactory).get() as ChartMapper
                val t13 = (provider as ComponentFactory2).get() as DateFormatter
                val t15 = dependency3.get() as StringResources
                // Same inputs as kind 2, but passed to the constructor in a different order.
                return PendingPaymentsStatsMapper(t13, t12, t9, t15)
            }
            2 -> {
                val t = CurrencyFormatProvider.createCurrencyFormatter((dependency1 as CurrencyFormatProvider).context)
                val t2 = (dependency2 as ProviderFactory).get() as ChartMapper
                val t4 = dependency3.get() as StringResources
                val t5 = (provider as ComponentFactory2).get() as DateFormatter
                return ChartUiFactory(t5, t2, t, t4)
            }
            3 -> {
                val httpClient = dependency3.get() as Zf.I_2
                val client2 = (dependency2 as ComponentFactory2).get() as retrofit2.CallAdapter.Factory
                val t5 = (provider as DependencyProvider).get() as retrofit2.Converter.Factory
                val t6 = dependency1.get() as ApiUrlProvider
                val createRetrofit = retrofit2.Retrofit.Builder()
                // A null client fails here with "client == null" before the base address or any
                // converter is set.
                Objects.requireNonNull(httpClient, "client == null")
                createRetrofit.client(httpClient)
                val baseUrl = t6.getApiUrl()
                createRetrofit.baseUrl(baseUrl)
                createRetrofit.addCallAdapterFactory(client2)
                val json2 = Json { ignoreUnknownKeys = true }
                // The converter is tagged with the application/json media type and then wrapped by
                // the object taken from provider.
                val t9 = "application/json".toMediaType()
                val converter = json2.asConverterFactory(t9)
                val wrappedConverter = SerializationConverterFactory(t5, converter)
                createRetrofit.addConverterFactory(wrappedConverter)
                val build = createRetrofit.build()
                return build
            }
            4 -> {
                // Context comes from the b field of dependency2 rather than from a get() call.
                val t1 = (dependency2 as dagger.internal.InstanceFactory<*>).get() as Context
                val t2 = dependency3.get() as AppConfig
                val t3 = dependency1.get()
                val t4 = t3 as StringResources
                val t5 = (provider as AnalyticsTrackerFactory).get() as AnalyticsTracker
                return SuitabilityWebDependencies(t1, t2, t4, t5)
            }
            5 -> {
                val t9 = CurrencyFormatProvider.createCurrencyFormatter((dependency1 as CurrencyFormatProvider).context)
                val t10 = dependency3.get() as StringResources
                val t11 = (dependency2 as ComponentFactory2).get() as DateFormatter
                // Two DateFormatters from separate factories, passed in that order.
                val t12 = (provider as ComponentFactory2).get() as DateFormatter
                return OverdueCaseMapperImpl(t9, t10, t11, t12)
            }
            6 -> {
                val t25 = (dependency1 as SignupProviderFactory).get() as RemoteConfigBundle
                val t26 = (dependency2 as SignupProviderFactory).get() as RemoteConfigHolder
                // Here provider, not dependency1, supplies the currency context.
                val t27 = CurrencyFormatProvider.createCurrencyFormatter((provider as CurrencyFormatProvider).context)
                val t28 = dependency3.get() as StringResources
                return DepositDependencies(t25, t26, t27, t28)
            }
            7 -> {
                val t1 = dependency3.get() as SessionTokenRepository
                val t2 = dependency1.get() as UserRepository
                val t3 = dependency2.get() as SchedulerProvider
                // provider must be another DependencyFactory whose get returns
                // DepositDependencies, as kind 6 does.
                val t4 = (provider as DependencyFactory).get() as DepositDependencies
                val t7 = RetryDelay()
                return DepositMethodsViewModel(t1, t2, t3, t4, t7)
            }
            else -> {
                // Reached for kind 8 and any unknown kind; provider must then be a FileProvider2.
                val t11 = dependency3.get()
                val t12 = t11 as ThemeManager
                val t13 = (provider as FileProvider2).get() as SettingsStorage
                val t14 = dependency1.get()
                val t15 = t14 as AnalyticsHolder
                val t16 = dependency2.get()
                return SettingsViewModel(t12, t13, t15, t16 as LocalePreferences)
            }
        }
    }
}
