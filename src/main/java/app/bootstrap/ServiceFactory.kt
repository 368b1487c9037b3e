/*
 * Turns an integer index into one of 28 constructor calls, each fed by three injected providers. A
 * ServiceFactory holds up to three Provider instances and a fixed index. get reads the providers,
 * casts their values to the types the chosen branch expects and passes them to that branch's
 * constructor, sometimes alongside objects made on the spot. Which provider feeds which parameter,
 * and in what order, depends on the branch, so the providers must be paired with the index that
 * expects their types. Nothing is cached: every get call reads the providers again and returns a
 * new object.
 */
package app.bootstrap

import dagger.internal.Factory
import javax.inject.Provider
import actions.Action
import api.ApiUrlProvider
import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.account.UserRepository
import app.account.analytics.CompositeAnalytics
import app.account.analytics.DateCallbacks
import app.account.analytics.StringCallback
import app.account.api.AccountDataSource
import profile.AccountApiClient
import app.apirequest.ApiContext
import app.config.ProductConfigRepository
import app.auth2.UserSession
import app.authflow.AuthDependencies
import countries.CountriesRepository
import app.countries.api.CountryApiClient
import app.data.api.ApiRequestTransformer
import app.welnono.WelnoNoApi
import app.welnono.WelnoNoDataSource
import app.estate.api.RealEstateRepository
import app.events.AuthErrorMapper
import app.events.GlobalErrorHandler
import app.events.GlobalTriggers
import app.network.ContextHolder
import app.overdue.OverdueRepository
import app.overdue.data.OverdueRemoteSource
import app.provider.StrategyLazyHolder
import app.provider2.AnalyticsManager
import app.remote.Dependencies
import app.scheduler.SchedulerProvider
import app.security.pin.ExistingPinViewModel
import app.session.Authenticator
import signup.SignupService
import app.melvito.api.MelviToDependencies
import app.strategies.api.StrategyApiHolder
import app.strategy.DiversificationRepository
import app.strategy.api.StrategyApiClient
import app.twofactor2.TwoFactorRepository
import app.branovio.GarsavexViewModel
import app.webview.WebViewModel
import com.pritatec.invest.strategy.ui.automated.DradaNorInteractor
import data.portfolio.PortfolioRepository
import data.remote.AuthRepository
import docs.network.DocumentsRepository
import error.response.ErrorManager
import etf.portfolio.api.EtfApiHolder
import app.locale.LocalePreferences
import money.network.MoneyApiClient
import notification.NotificationInteractor
import report.ReportModule
import residence.data.ResidenceRepository
import residence.service.ResidenceService
import app.lei.data.LeiCodeRemoteSource
import app.lei.domain.LeiCodeInteractor
import session.calls.SessionTokenRepository
import state.ServiceState
import state.api.ServiceStateApi
import stats.StatsDependencies
import suitability.survey.SuitabilitySurveyRemoteSource
import suitability.survey2.SurveyRepositoryImpl
import theme.StringResources
import delay.InputDelay
import app.strategy.data.StrategyRepository
import retry.RetryDelay
import app.util.TimeFormatter

// Builds the service selected by [index] from up to three providers.
class ServiceFactory(
    val firstProvider: Provider<*>?,
    val secondProvider: Provider<*>?,
    val thirdProvider: Provider<*>?,
    val index: Int
) : Factory<Any>, di.providers.ScopedSupplier {

    // The module instance is not needed to build any of the services.
    constructor(
        module: Any?,
        firstProvider: Provider<*>?,
        secondProvider: Provider<*>?,
        thirdProvider: Provider<*>?,
        index: Int
    ) : this(firstProvider, secondProvider, thirdProvider, index)

    /**
     * A null provider fails at its !! with NullPointerException, and a value of the wrong type
     * fails at its cast with ClassCastException. Both happen only when get runs, not when the
     * factory is built. Any index outside 0 to 26, negatives included, takes the else branch and
     * builds OverdueRepository, so an index with no case of its own shows up only as a failed
     * cast, if at all.
     */
    override fun get(): Any = when (index) {
        // Indices 0-5, 7, 9, 10, 12, 14, 15, 24-26 and the default all take the same shape: a
        // source, then UserSession, then GlobalErrorHandler.
        0 -> SessionServices(
            firstProvider!!.get() as SignupService,
            secondProvider!!.get() as UserSession,
            thirdProvider!!.get() as GlobalErrorHandler
        )
        1 -> PortfolioRepository(
            firstProvider!!.get() as StrategyApiHolder,
            secondProvider!!.get() as UserSession,
            thirdProvider!!.get() as GlobalErrorHandler
        )
        2 -> ApiContext(
            firstProvider!!.get() as RealEstateRepository,
            secondProvider!!.get() as UserSession,
            thirdProvider!!.get() as GlobalErrorHandler
        )
        // The product config repository that the ETF, bonds and smart-cash view models take.
        3 -> (firstProvider!!.get() as ReportModule).let { client ->
            ProductConfigRepository(
                client.apiService,
                client.apiRequestTransformer,
                secondProvider!!.get() as UserSession,
                thirdProvider!!.get() as GlobalErrorHandler
            )
        }
        // This TwoFactorRepository wraps a different class of the same simple name from the
        // app.twofactor package, and that class is what the first provider must return.
        4 -> TwoFactorRepository(
            firstProvider!!.get() as app.twofactor.TwoFactorRepository,
            secondProvider!!.get() as UserSession,
            thirdProvider!!.get() as GlobalErrorHandler
        )
        5 -> AuthDependencies(
            firstProvider!!.get() as MelviToDependencies,
            secondProvider!!.get() as UserSession,
            thirdProvider!!.get() as GlobalErrorHandler
        )
        // Not session-shaped: an ErrorManager, a context holder and locale preferences feed the
        // transformer, one from each provider in that order.
        6 -> ApiRequestTransformer(
            firstProvider!!.get() as ErrorManager,
            secondProvider!!.get() as ContextHolder,
            thirdProvider!!.get() as LocalePreferences
        )
        // Cases 7 and 12 are identical in type and provider order, so either index builds an
        // AccountDataSource from the same kinds of providers.
        7 -> AccountDataSource(
            firstProvider!!.get() as AccountApiClient,
            secondProvider!!.get() as UserSession,
            thirdProvider!!.get() as GlobalErrorHandler
        )
        // Not session-shaped: an Authenticator, GlobalTriggers and StringResources are taken from
        // the providers in that order.
        8 -> AuthErrorMapper(
            firstProvider!!.get() as Authenticator,
            secondProvider!!.get() as GlobalTriggers,
            thirdProvider!!.get() as StringResources
        )
        9 -> SurveyRepositoryImpl(
            firstProvider!!.get() as SuitabilitySurveyRemoteSource,
            secondProvider!!.get() as UserSession,
            thirdProvider!!.get() as GlobalErrorHandler
        )
        10 -> Dependencies(
            firstProvider!!.get() as EtfApiHolder,
            secondProvider!!.get() as UserSession,
            thirdProvider!!.get() as GlobalErrorHandler
        )
        // RetryDelay is made here and sits third, so the third provider feeds the fourth
        // constructor argument, StrategyLazyHolder.
        11 -> WebViewModel(
            firstProvider!!.get() as SchedulerProvider,
            secondProvider!!.get() as UserRepository,
            RetryDelay(),
            thirdProvider!!.get() as StrategyLazyHolder
        )
        12 -> AccountDataSource(
            firstProvider!!.get() as AccountApiClient,
            secondProvider!!.get() as UserSession,
            thirdProvider!!.get() as GlobalErrorHandler
        )
        // Only the first three arguments come from the providers; the three delays are made on
        // every call, with their default times.
        13 -> DradaNorInteractor(
            firstProvider!!.get() as SchedulerProvider,
            secondProvider!!.get() as DiversificationRepository,
            thirdProvider!!.get() as StringResources,
            InputDelay(),
            TimeFormatter(),
            RetryDelay()
        )
        14 -> AuthRepository(
            firstProvider!!.get() as DocumentsRepository,
            secondProvider!!.get() as UserSession,
            thirdProvider!!.get() as GlobalErrorHandler
        )
        15 -> SessionTokenRepository(
            firstProvider!!.get() as MoneyApiClient,
            secondProvider!!.get() as UserSession,
            thirdProvider!!.get() as GlobalErrorHandler
        )
        // No session or error handler here: the scheduler, device id store and notification state
        // store come from the providers in that order.
        16 -> NotificationInteractor(
            firstProvider!!.get() as SchedulerProvider,
            secondProvider!!.get() as DeviceIdStore,
            thirdProvider!!.get() as NotificationStateStore
        )
        // The first provider must give the WelnoNo API and the second an ApiRequestTransformer,
        // the type case 6 builds. This data source is in turn what case 18 reads from its first
        // provider.
        17 -> WelnoNoDataSource(
            firstProvider!!.get() as WelnoNoApi,
            secondProvider!!.get() as ApiRequestTransformer,
            thirdProvider!!.get() as ApiUrlProvider
        )
        // The order differs from the session-shaped cases: the error handler comes from the second
        // provider and the session from the third, so providers wired in case 0's order fail the
        // casts here.
        18 -> StatsDependencies(
            firstProvider!!.get() as WelnoNoDataSource,
            secondProvider!!.get() as GlobalErrorHandler,
            thirdProvider!!.get() as UserSession
        )
        // The LEI code sheet's interactor: the LEI calls and the session (the error handler is
        // not read; failures reach the sheet's view model).
        19 -> LeiCodeInteractor(
            firstProvider!!.get() as LeiCodeRemoteSource,
            secondProvider!!.get() as UserSession
        )
        // Same swapped order as case 18: the API, then GlobalErrorHandler, then UserSession.
        20 -> ServiceState(
            firstProvider!!.get() as ServiceStateApi,
            secondProvider!!.get() as GlobalErrorHandler,
            thirdProvider!!.get() as UserSession
        )
        // The second provider must give a ServiceState, the type case 20 builds; the RetryDelay is
        // made on each call and goes last.
        21 -> GarsavexViewModel(
            firstProvider!!.get() as SchedulerProvider,
            secondProvider!!.get() as ServiceState,
            thirdProvider!!.get() as LocalePreferences,
            RetryDelay()
        )
        // The session comes first and the scheduler second here; Action(25) is a fixed argument
        // made on each call and placed before the third provider's StringResources.
        22 -> ExistingPinViewModel(
            firstProvider!!.get() as UserSession,
            secondProvider!!.get() as SchedulerProvider,
            Action(25),
            thirdProvider!!.get() as StringResources
        )
        // Not session-shaped: an analytics manager plus string and date callbacks, in provider
        // order.
        23 -> CompositeAnalytics(
            firstProvider!!.get() as AnalyticsManager,
            secondProvider!!.get() as StringCallback,
            thirdProvider!!.get() as DateCallbacks
        )
        24 -> ResidenceService(
            firstProvider!!.get() as ResidenceRepository,
            secondProvider!!.get() as UserSession,
            thirdProvider!!.get() as GlobalErrorHandler
        )
        25 -> CountriesRepository(
            firstProvider!!.get() as CountryApiClient,
            secondProvider!!.get() as UserSession,
            thirdProvider!!.get() as GlobalErrorHandler
        )
        // StrategyRepository takes a StrategyApiClient here, while case 1 takes a
        // StrategyApiHolder, so providers for the two cases cannot be swapped.
        26 -> StrategyRepository(
            firstProvider!!.get() as StrategyApiClient,
            secondProvider!!.get() as UserSession,
            thirdProvider!!.get() as GlobalErrorHandler
        )
        else -> OverdueRepository(
            firstProvider!!.get() as OverdueRemoteSource,
            secondProvider!!.get() as UserSession,
            thirdProvider!!.get() as GlobalErrorHandler
        )
    }
}
