/*
 * Builds one of several objects (view models, mappers, a UI factory, a Retrofit instance or a
 * dependency bundle) on each get() call, chosen by an integer kind. Every constructor stores four
 * providers in the same four fields. The first two take kind as an argument; the others fix kind
 * and type their parameters to match the casts their branch will make. get() reads the providers,
 * casts their results and passes them to the new object's constructor, so a provider of the wrong
 * type for a kind fails only when get() runs.
 */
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
     * Selects the branch of get(): 0 to 7 each pick a named branch, and any other value, such as
     * the 8 set by the FileProvider2 constructor, falls to the settings branch.
     */
    val kind: Int
    /**
     * The four providers have no fixed role: each branch decides what type it casts them to, so
     * dependency3 supplies a SchedulerProvider for kind 0 but a ThemeManager for kind 8.
     */
    val dependency1: javax.inject.Provider<*>
    val dependency2: javax.inject.Provider<*>
    val provider: javax.inject.Provider<*>
    val dependency3: javax.inject.Provider<*>

    /**
     * Generic form for any kind; nothing is checked here, so the caller must pass providers whose
     * types fit the casts of the chosen branch.
     */
    constructor(dependency1: javax.inject.Provider<*>, dependency2: javax.inject.Provider<*>, provider: javax.inject.Provider<*>, dependency3: javax.inject.Provider<*>, kind: Int) {
        this.kind = kind
        this.dependency1 = dependency1
        this.dependency2 = dependency2
        this.provider = provider
        this.dependency3 = dependency3
    }

    /**
     * Same as the first constructor with a different argument order; provider is typed as a Dagger
     * Factory but stored as a plain Provider.
     */
    constructor(dependency3: javax.inject.Provider<*>, dependency1: javax.inject.Provider<*>, dependency2: javax.inject.Provider<*>, provider: dagger.internal.Factory<*>, kind: Int) {
        this.kind = kind
        this.dependency3 = dependency3
        this.dependency1 = dependency1
        this.dependency2 = dependency2
        this.provider = provider
    }

    /**
     * Fixes kind 5: the currency, date and month-day formatters for the overdue case mapper come
     * from dependency1, dependency2 and provider.
     */
    constructor(dependency1: CurrencyFormatProvider, dependency3: javax.inject.Provider<*>, dependency2: ComponentFactory2, provider: ComponentFactory2) {
        this.kind = 5
        this.dependency1 = dependency1
        this.dependency3 = dependency3
        this.dependency2 = dependency2
        this.provider = provider
    }

    /**
     * Fixes kind 4; the Context is read from an InstanceFactory held in dependency2.
     */
    constructor(dependency2: dagger.internal.InstanceFactory<*>, dependency3: javax.inject.Provider<*>, dependency1: javax.inject.Provider<*>, provider: AnalyticsTrackerFactory) {
        this.kind = 4
        this.dependency2 = dependency2
        this.dependency3 = dependency3
        this.dependency1 = dependency1
        this.provider = provider
    }

    /**
     * Fixes kind 2, the chart UI factory branch.
     */
    constructor(dependency1: CurrencyFormatProvider, dependency2: ProviderFactory, dependency3: javax.inject.Provider<*>, provider: ComponentFactory2) {
        this.kind = 2
        this.dependency1 = dependency1
        this.dependency2 = dependency2
        this.dependency3 = dependency3
        this.provider = provider
    }

    /**
     * Fixes kind 8, which get() handles in its else branch to build the settings view model.
     */
    constructor(dependency3: javax.inject.Provider<*>, provider: FileProvider2, dependency1: javax.inject.Provider<*>, dependency2: javax.inject.Provider<*>) {
        this.kind = 8
        this.dependency3 = dependency3
        this.provider = provider
        this.dependency1 = dependency1
        this.dependency2 = dependency2
    }

    /**
     * Fixes kind 3, the branch that builds a Retrofit instance.
     */
    constructor(adapter: TemporalQueryAdapter, dependency3: javax.inject.Provider<*>, dependency2: ComponentFactory2, provider: DependencyProvider, dependency1: javax.inject.Provider<*>) {
        this.kind = 3
        this.dependency3 = dependency3
        this.dependency2 = dependency2
        this.provider = provider
        this.dependency1 = dependency1
    }

    /**
     * Nothing is cached: every branch calls a constructor or build(), so two calls always return
     * two distinct objects.
     */
    override fun get(): Any {
        when (kind) {
            0 -> {
                val schedulers = dependency3.get() as SchedulerProvider
                val sessionServices = dependency1.get() as SessionServices
                val countriesRepository = dependency2.get() as CountriesRepository
                // A fresh SignupErrorHandler per view model; EnterEmailViewModel casts its handler
                // to this type, so another ErrorHandler would fail there.
                val errorHandler = SignupErrorHandler()
                val fieldValidator = (provider as ServiceProvider).get() as FieldValidator
                return EnterEmailViewModel(schedulers, sessionServices, countriesRepository, errorHandler, fieldValidator)
            }
            1 -> {
                // Kinds 1, 2, 5 and 6 all build the currency formatter from the context held by a
                // CurrencyFormatProvider rather than asking a provider for one.
                val currencyFormatter = CurrencyFormatProvider.createCurrencyFormatter((dependency1 as CurrencyFormatProvider).context)
                val chartMapper = (dependency2 as ProviderFactory).get() as ChartMapper
                val dateFormatter = (provider as ComponentFactory2).get() as DateFormatter
                val strings = dependency3.get() as StringResources
                return PendingPaymentsStatsMapper(dateFormatter, chartMapper, currencyFormatter, strings)
            }
            2 -> {
                val currencyFormatter = CurrencyFormatProvider.createCurrencyFormatter((dependency1 as CurrencyFormatProvider).context)
                val chartMapper = (dependency2 as ProviderFactory).get() as ChartMapper
                val strings = dependency3.get() as StringResources
                val dateFormatter = (provider as ComponentFactory2).get() as DateFormatter
                return ChartUiFactory(dateFormatter, chartMapper, currencyFormatter, strings)
            }
            3 -> {
                val httpClient = dependency3.get() as Zf.I_2
                val callAdapterFactory = (dependency2 as ComponentFactory2).get() as retrofit2.CallAdapter.Factory
                val fallbackConverter = (provider as DependencyProvider).get() as retrofit2.Converter.Factory
                val apiUrlProvider = dependency1.get() as ApiUrlProvider
                val createRetrofit = retrofit2.Retrofit.Builder()
                // Fails fast with a NullPointerException carrying this message when the client
                // provider yields null.
                Objects.requireNonNull(httpClient, "client == null")
                createRetrofit.client(httpClient)
                // The base URL is read on each call, so a changed API URL affects only instances
                // built afterwards; build() also requires it to be set.
                val baseUrl = apiUrlProvider.getApiUrl()
                createRetrofit.baseUrl(baseUrl)
                createRetrofit.addCallAdapterFactory(callAdapterFactory)
                // Unknown keys in responses are ignored instead of failing deserialization.
                val json = Json { ignoreUnknownKeys = true }
                val mediaType = "application/json".toMediaType()
                val converter = json.asConverterFactory(mediaType)
                // The kotlinx JSON converter and the injected fallback converter are combined into
                // one factory, the only converter registered.
                val wrappedConverter = SerializationConverterFactory(fallbackConverter, converter)
                createRetrofit.addConverterFactory(wrappedConverter)
                return createRetrofit.build()
            }
            4 -> {
                val context = (dependency2 as dagger.internal.InstanceFactory<*>).get() as Context
                val appConfig = dependency3.get() as AppConfig
                val strings = dependency1.get() as StringResources
                val analyticsTracker = (provider as AnalyticsTrackerFactory).get() as AnalyticsTracker
                return SuitabilityWebDependencies(context, appConfig, strings, analyticsTracker)
            }
            5 -> {
                val currencyFormatter = CurrencyFormatProvider.createCurrencyFormatter((dependency1 as CurrencyFormatProvider).context)
                val strings = dependency3.get() as StringResources
                val dateFormatter = (dependency2 as ComponentFactory2).get() as DateFormatter
                val monthDayFormatter = (provider as ComponentFactory2).get() as DateFormatter
                return OverdueCaseMapperImpl(currencyFormatter, strings, dateFormatter, monthDayFormatter)
            }
            6 -> {
                val remoteConfigBundle = (dependency1 as SignupProviderFactory).get() as RemoteConfigBundle
                val remoteConfigHolder = (dependency2 as SignupProviderFactory).get() as RemoteConfigHolder
                // Unlike the other formatter branches, the CurrencyFormatProvider sits in provider
                // here.
                val currencyFormatter = CurrencyFormatProvider.createCurrencyFormatter((provider as CurrencyFormatProvider).context)
                val strings = dependency3.get() as StringResources
                return DepositDependencies(remoteConfigBundle, remoteConfigHolder, currencyFormatter, strings)
            }
            7 -> {
                val sessionTokenRepository = dependency3.get() as SessionTokenRepository
                val userRepository = dependency1.get() as UserRepository
                val schedulers = dependency2.get() as SchedulerProvider
                // provider must be another DependencyFactory whose get() yields
                // DepositDependencies, as a kind 6 factory does, so each view model gets a newly
                // built bundle.
                val depositDependencies = (provider as DependencyFactory).get() as DepositDependencies
                val retryDelay = RetryDelay()
                return DepositMethodsViewModel(sessionTokenRepository, userRepository, schedulers, depositDependencies, retryDelay)
            }
            else -> {
                val themeManager = dependency3.get() as ThemeManager
                val settingsStorage = (provider as FileProvider2).get() as SettingsStorage
                val analyticsHolder = dependency1.get() as AnalyticsHolder
                return SettingsViewModel(themeManager, settingsStorage, analyticsHolder, dependency2.get() as LocalePreferences)
            }
        }
    }
}
