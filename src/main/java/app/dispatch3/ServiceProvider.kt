/*
 * Builds one dependency per get() call, choosing its class by providerIndex and filling its four
 * constructor slots from the four suppliers in order. Indices 0 to 9 each map to a fixed class,
 * and any other value, negative ones included, falls to VerificationViewModel. The suppliers carry
 * no type, so each branch casts what they return; a supplier wired for the wrong index throws
 * ClassCastException only when get() runs. Every branch calls all four suppliers once, first to
 * fourth, and returns a new object, with no caching here.
 */
package app.dispatch3

import app.account.UserRepository
import app.account.api.AccountDataSource
import app.account.settings.AccountSettingsViewModel
import app.auth2.UserSession
import app.biometric.BiometricKeyRepository
import app.zalviza.BondsV2Config
import app.bonds.api.BondsApiClient
import app.bootstrap2.BrazePushInitializer
import app.braze.factories.BrazeConfig
import config.AppConfig
import app.data.api.PublicKeyRemoteSource
import app.events.GlobalErrorHandler
import app.events.GlobalTriggers
import app.feedback.FeedbackConfig
import app.functions.ReferralViewModel
import app.invest.strategy.StrategyApi
import app.navigation.MainViewModel
import app.provider.StrategyLazyHolder
import app.provider2.AnalyticsManager
import app.push.PushRepository
import app.recap.RecapApi
import app.recap.RecapRepository
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.session.SessionManager
import storage.KeyValueStorage
import app.strategy.DradaNorRepository
import app.typeface.TemporalQueryAdapter
import app.update.AppUpdateController
import com.pritatec.lei.ui.warning.enter.EnterLeiCodeViewModel
import crypto.KeyManager
import data.portfolio.PortfolioRepository
import residence.service.ResidenceService
import theme.StringResources as StringProvider
import di.providers.ScopedSupplier
import di.providers.SupplierProvider
import strategy.automated.preload.DradaNorCreationPreloadViewModel
import theme.StringResources
import verification.flow.VerificationDataSource
import verification.flow.VerificationViewModel

/**
 * What each supplier must yield depends on providerIndex: firstProvider must give a BondsApiClient
 * for index 0 but a KeyValueStorage for index 1, so the supplier wiring and the index have to be
 * chosen together.
 */
class ServiceProvider(
    val firstProvider: SupplierProvider,
    val secondProvider: SupplierProvider,
    val thirdProvider: SupplierProvider,
    val fourthProvider: SupplierProvider,
    val providerIndex: Int
) : ScopedSupplier {

    // The first argument only selects this overload; it always builds index 2.
    constructor(
        firstProvider: TemporalQueryAdapter,
        secondProvider: SupplierProvider,
        thirdProvider: SupplierProvider,
        fourthProvider: SupplierProvider,
        providerIndex: SupplierProvider
    ) : this(
        firstProvider = secondProvider,
        secondProvider = thirdProvider,
        thirdProvider = fourthProvider,
        fourthProvider = providerIndex,
        providerIndex = 2
    )

    // Creates the dependency selected by providerIndex.
    override fun get(): Any {
        // Cases match by exact value; with providerIndex 2, as the secondary constructor sets, the
        // SessionManager branch runs with that constructor's second to fifth arguments as its four
        // suppliers.
        return when (providerIndex) {
            // AppDependencies keeps these four values as public properties.
            0 -> AppDependencies(
                apiClient = firstProvider.get() as BondsApiClient,
                session = secondProvider.get() as UserSession,
                globalErrorHandler = thirdProvider.get() as GlobalErrorHandler,
                bondsV2Config = fourthProvider.get() as BondsV2Config
            )

            // Storage comes from the first supplier here, while indices 2 and 6 take
            // KeyValueStorage from the second and fourth.
            1 -> DradaNorRepository(
                storage = firstProvider.get() as KeyValueStorage,
                apiClient = secondProvider.get() as StrategyApi,
                session = thirdProvider.get() as UserSession,
                globalErrorHandler = fourthProvider.get() as GlobalErrorHandler
            )

            // This is the imported app.session.SessionManager, built from a public-key source,
            // key-value storage, a KeyManager and a BiometricKeyRepository.
            2 -> SessionManager(
                apiClient = firstProvider.get() as PublicKeyRemoteSource,
                secureStorage = secondProvider.get() as KeyValueStorage,
                pinCodeManager = thirdProvider.get() as KeyManager,
                biometryManager = fourthProvider.get() as BiometricKeyRepository
            )

            // Supplier order is schedulers, session, push repository, then a BrazeConfig.
            3 -> BrazePushInitializer(
                schedulers = firstProvider.get() as SchedulerProvider,
                session = secondProvider.get() as UserSession,
                pushRepository = thirdProvider.get() as PushRepository,
                brazeInitializer = fourthProvider.get() as BrazeConfig
            )

            // UserSession comes from the first supplier here, while indices 0, 3 and 6 take it
            // from the second.
            4 -> MainViewModel(
                session = firstProvider.get() as UserSession,
                schedulerProvider = secondProvider.get() as SchedulerProvider,
                appUpdateController = thirdProvider.get() as AppUpdateController,
                globalTriggers = fourthProvider.get() as GlobalTriggers
            )

            // Only four of the five arguments come from suppliers; retryDelay is a new RetryDelay
            // on every call, as in indices 7 and 9. StringProvider is theme.StringResources under
            // an import alias.
            5 -> ReferralViewModel(
                residenceRepository = firstProvider.get() as ResidenceService,
                userRepository = secondProvider.get() as UserRepository,
                schedulers = thirdProvider.get() as SchedulerProvider,
                stringResource = fourthProvider.get() as StringProvider,
                retryDelay = RetryDelay()
            )

            // Same first three slots as index 0 (API, session, error handler), with
            // KeyValueStorage as the fourth.
            6 -> RecapRepository(
                recapApi = firstProvider.get() as RecapApi,
                session = secondProvider.get() as UserSession,
                globalErrorHandler = thirdProvider.get() as GlobalErrorHandler,
                keyValueStorage = fourthProvider.get() as KeyValueStorage
            )

            // PortfolioRepository and AccountDataSource come from the second and third suppliers;
            // RetryDelay is created here.
            7 -> DradaNorCreationPreloadViewModel(
                schedulers = firstProvider.get() as SchedulerProvider,
                strategyRepository = secondProvider.get() as PortfolioRepository,
                accountRepository = thirdProvider.get() as AccountDataSource,
                userRepository = fourthProvider.get() as UserRepository,
                retryDelay = RetryDelay()
            )

            // The repository cast uses the fully qualified LeiCodeInteractor type, and the fourth
            // supplier must give a StrategyLazyHolder.
            8 -> EnterLeiCodeViewModel(
                strings = firstProvider.get() as StringResources,
                repository = secondProvider.get() as app.lei.domain.LeiCodeInteractor,
                schedulers = thirdProvider.get() as SchedulerProvider,
                dataChangesPublisher = fourthProvider.get() as StrategyLazyHolder
            )

            // AppConfig and FeedbackConfig come from the first and fourth suppliers.
            9 -> AccountSettingsViewModel(
                appConfig = firstProvider.get() as AppConfig,
                schedulers = secondProvider.get() as SchedulerProvider,
                userRepository = thirdProvider.get() as UserRepository,
                feedbackConfig = fourthProvider.get() as FeedbackConfig,
                retryDelay = RetryDelay()
            )

            else -> VerificationViewModel(
                apiClient = firstProvider.get() as VerificationDataSource,
                session = secondProvider.get() as UserSession,
                globalErrorHandler = thirdProvider.get() as GlobalErrorHandler,
                analyticsManager = fourthProvider.get() as AnalyticsManager
            )
        }
    }
}
