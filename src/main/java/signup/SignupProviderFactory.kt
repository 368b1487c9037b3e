/*
 * Serves as a Dagger Factory for many unrelated bindings, choosing what to build by the fixed id
 * given at construction. Each case reads both providers, casts their values to the types that id
 * expects and passes them, first then second, to a constructor. Many ids pair a source or API type
 * with ApiRequestTransformer. Others pair SchedulerProvider with a repository or session, or
 * FirebaseRemoteConfig with KeyValueStorage or AppConfig. Nothing is cached, so each get() builds
 * a new instance unless the graph wraps this factory in a scoped provider.
 */
package signup

import dagger.internal.Factory
import javax.inject.Provider
import api.ApiUrlProvider
import app.account.UserRepository
import app.auth2.ChallengeRepository
import app.auth2.UserSession
import app.zalviza.BondsV2Config
import config.AppConfig
import app.data.api.ApiRequestTransformer
import app.data.api.PublicKeyRemoteSource
import app.data.api.UserAccountApi
import app.estate.api.RealEstateApi
import app.estate.api.RealEstateRepository
import app.events.GlobalErrorHandler
import app.invest.strategy.DradaNorApi
import app.invest.strategy.StrategyRepository
import app.overview.SuitabilityStateMapper
import app.push.PushRepository
import app.push.settings.NotificationsSettingsViewModel
import app.remoteconfig2.RemoteConfigBundle
import app.remoteconfig2.RemoteConfigHolder
import app.remoteconfig3.RemoteConfigHolder as RemoteSettingsHolder
import app.scheduler.SchedulerProvider
import app.session.Authenticator
import app.melvito.api.MelviToApi
import app.melvito.api.MelviToDependencies
import app.strategies.api.StrategyApi
import app.strategies.api.StrategyApiHolder
import app.twofactor.TwoFactorApi
import app.twofactor.TwoFactorRepository
import app.viewstate.AccountViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pritatec.core.ui.login.setup.biometry.activate.BiometryActivateViewModel
import com.pritatec.money.ui.FundsTabViewModel
import config.RemoteConfigStore
import docs.network.DocumentsApi
import docs.network.DocumentsRepository
import etf.portfolio.api.EtfApiHolder
import etf.portfolio.api.EtfPortfolioApi
import app.feedback.FeedbackConfig
import money.network.MoneyApi
import money.network.MoneyApiClient
import multifactor.pin.PinEntryViewModel
import profile.AccountApiClient
import profile.ProfileSource
import push.notifications.api.PushNotificationsApi
import push.notifications.api.PushNotificationsRepository
import report.ReportModule
import report.ReportSource
import retry.RetryDelay
import service.ServiceApi
import service.ServiceRepository
import storage.KeyValueStorage
import suitability.survey.SuitabilitySurveyApi
import suitability.survey.SuitabilitySurveyRemoteSource
import theme.ResourceStringProvider
import theme.StringResources
import verification.flow.ProductConfigRepository
import version.UpdateChecker

/** Creates the dependency selected by [id] from the two given providers. */
class SignupProviderFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val id: Int,
) : Factory<Any>, di.providers.ScopedSupplier {

    // The module argument is not used.
    constructor(
        module: Any?,
        firstProvider: Provider<*>,
        secondProvider: Provider<*>,
        id: Int,
    ) : this(firstProvider, secondProvider, id)

    /**
     * The casts are checked only at run time, so providers that don't match the types expected for
     * this id throw ClassCastException on get(). Any id outside 0 to 28, negatives included, falls
     * to the else branch and builds MoneyApiClient from MoneyApi and the transformer. A wrong id
     * therefore shows up as a cast failure or a MoneyApiClient, not as a missing case.
     */
    override fun get(): Any =
        when (id) {
            // Id 0 builds the SignupService declared in this package. firstProvider must supply a
            // SignupApi and secondProvider an ApiRequestTransformer, in that order.
            0 -> {
                (firstProvider.get() as SignupApi).let {
                    (secondProvider.get() as ApiRequestTransformer).let { it1 ->
                        SignupService(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 1 needs a ResourceStringProvider first and an AppConfig second for
            // SuitabilityStateMapper.
            1 -> {
                (firstProvider.get() as ResourceStringProvider).let {
                    (secondProvider.get() as AppConfig).let { it1 ->
                        SuitabilityStateMapper(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 2 combines StrategyApi with the request transformer into StrategyApiHolder.
            2 -> {
                (firstProvider.get() as StrategyApi).let {
                    (secondProvider.get() as ApiRequestTransformer).let { it1 ->
                        StrategyApiHolder(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 3 builds StrategyRepository from DradaNorApi rather than StrategyApi, so swapping
            // the providers of ids 2 and 3 fails at the first cast.
            3 -> {
                (firstProvider.get() as DradaNorApi).let {
                    (secondProvider.get() as ApiRequestTransformer).let { it1 ->
                        StrategyRepository(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 4 takes RealEstateApi first and the transformer second, giving
            // RealEstateRepository.
            4 -> {
                (firstProvider.get() as RealEstateApi).let {
                    (secondProvider.get() as ApiRequestTransformer).let { it1 ->
                        RealEstateRepository(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 5 takes a ReportSource rather than an API type as the first input of
            // ReportModule.
            5 -> {
                (firstProvider.get() as ReportSource).let {
                    (secondProvider.get() as ApiRequestTransformer).let { it1 ->
                        ReportModule(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 6 builds TwoFactorRepository from TwoFactorApi and the transformer.
            6 -> {
                (firstProvider.get() as TwoFactorApi).let {
                    (secondProvider.get() as ApiRequestTransformer).let { it1 ->
                        TwoFactorRepository(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 7 combines MelviToApi with the transformer into MelviToDependencies.
            7 -> {
                (firstProvider.get() as MelviToApi).let {
                    (secondProvider.get() as ApiRequestTransformer).let { it1 ->
                        MelviToDependencies(
                            it,
                            it1
                        )
                    }
                }
            }
            // Ids 8 and 27 take the same inputs, SchedulerProvider then UserSession, but build
            // different view models, so only the id tells them apart.
            8 -> {
                (firstProvider.get() as SchedulerProvider).let {
                    (secondProvider.get() as UserSession).let { it1 ->
                        PinEntryViewModel(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 9 builds PushNotificationsRepository, a different type from the PushRepository
            // that id 13 consumes.
            9 -> {
                (firstProvider.get() as PushNotificationsApi).let {
                    (secondProvider.get() as ApiRequestTransformer).let { it1 ->
                        PushNotificationsRepository(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 10 builds ApiUrlProvider from KeyValueStorage and AppConfig. Ids 1, 10 and 21 are
            // the ones whose second input is AppConfig.
            10 -> {
                (firstProvider.get() as KeyValueStorage).let {
                    (secondProvider.get() as AppConfig).let { it1 ->
                        ApiUrlProvider(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 11 reads UserAccountApi to build PublicKeyRemoteSource.
            11 -> {
                (firstProvider.get() as UserAccountApi).let {
                    (secondProvider.get() as ApiRequestTransformer).let { it1 ->
                        PublicKeyRemoteSource(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 12 takes Authenticator first and GlobalErrorHandler second for
            // ChallengeRepository.
            12 -> {
                (firstProvider.get() as Authenticator).let {
                    (secondProvider.get() as GlobalErrorHandler).let { it1 ->
                        ChallengeRepository(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 13 supplies a third argument itself: a new RetryDelay is created on every get(),
            // so each view model gets its own instance. Id 28 does the same.
            13 -> {
                (firstProvider.get() as SchedulerProvider).let {
                    (secondProvider.get() as PushRepository).let { it1 ->
                        NotificationsSettingsViewModel(
                            it,
                            it1,
                            RetryDelay()
                        )
                    }
                }
            }
            // Id 14 builds SuitabilitySurveyRemoteSource from its survey API and the transformer.
            14 -> {
                (firstProvider.get() as SuitabilitySurveyApi).let {
                    (secondProvider.get() as ApiRequestTransformer).let { it1 ->
                        SuitabilitySurveyRemoteSource(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 15 passes UserRepository, after the scheduler, to AccountViewModel.
            15 -> {
                (firstProvider.get() as SchedulerProvider).let {
                    (secondProvider.get() as UserRepository).let { it1 ->
                        AccountViewModel(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 16 combines EtfPortfolioApi with the transformer into EtfApiHolder.
            16 -> {
                (firstProvider.get() as EtfPortfolioApi).let {
                    (secondProvider.get() as ApiRequestTransformer).let { it1 ->
                        EtfApiHolder(
                            it,
                            it1
                        )
                    }
                }
            }
            // Ids 17, 19, 20, 22, 24 and 25 all take FirebaseRemoteConfig then KeyValueStorage,
            // and each builds a different config class. Here the result is BondsV2Config.
            17 -> {
                (firstProvider.get() as FirebaseRemoteConfig).let {
                    (secondProvider.get() as KeyValueStorage).let { it1 ->
                        BondsV2Config(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 18 builds ServiceRepository from ServiceApi and the transformer.
            18 -> {
                (firstProvider.get() as ServiceApi).let {
                    (secondProvider.get() as ApiRequestTransformer).let { it1 ->
                        ServiceRepository(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 19 builds the RemoteConfigHolder from remoteconfig2, while id 25 builds the
            // remoteconfig3 class imported as RemoteSettingsHolder.
            19 -> {
                (firstProvider.get() as FirebaseRemoteConfig).let {
                    (secondProvider.get() as KeyValueStorage).let { it1 ->
                        RemoteConfigHolder(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 20 builds RemoteConfigBundle from the same remote config and storage pair.
            20 -> {
                (firstProvider.get() as FirebaseRemoteConfig).let {
                    (secondProvider.get() as KeyValueStorage).let { it1 ->
                        RemoteConfigBundle(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 21 constructs UpdateChecker with the remote config as its only argument.
            21 -> {
                (firstProvider.get() as FirebaseRemoteConfig).let {
                    (secondProvider.get() as AppConfig).let { it1 ->
                        UpdateChecker(
                            it
                        )
                    }
                }
            }
            // Id 22 builds FeedbackConfig from the remote config and storage.
            22 -> {
                (firstProvider.get() as FirebaseRemoteConfig).let {
                    (secondProvider.get() as KeyValueStorage).let { it1 ->
                        FeedbackConfig(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 23 takes a ProfileSource rather than an API interface for AccountApiClient.
            23 -> {
                (firstProvider.get() as ProfileSource).let {
                    (secondProvider.get() as ApiRequestTransformer).let { it1 ->
                        AccountApiClient(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 24 builds the RemoteConfigStore imported from the config package.
            24 -> {
                (firstProvider.get() as FirebaseRemoteConfig).let {
                    (secondProvider.get() as KeyValueStorage).let { it1 ->
                        RemoteConfigStore(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 25 builds the remoteconfig3 RemoteConfigHolder through its alias
            // RemoteSettingsHolder.
            25 -> {
                (firstProvider.get() as FirebaseRemoteConfig).let {
                    (secondProvider.get() as KeyValueStorage).let { it1 ->
                        RemoteSettingsHolder(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 26 builds DocumentsRepository from DocumentsApi and the transformer.
            26 -> {
                (firstProvider.get() as DocumentsApi).let {
                    (secondProvider.get() as ApiRequestTransformer).let { it1 ->
                        DocumentsRepository(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 27 builds BiometryActivateViewModel from the same inputs as id 8.
            27 -> {
                (firstProvider.get() as SchedulerProvider).let {
                    (secondProvider.get() as UserSession).let { it1 ->
                        BiometryActivateViewModel(
                            it,
                            it1
                        )
                    }
                }
            }
            // Id 28 builds FundsTabViewModel with ProductConfigRepository and a fresh RetryDelay
            // of its own.
            28 -> {
                (firstProvider.get() as SchedulerProvider).let {
                    (secondProvider.get() as ProductConfigRepository).let { it1 ->
                        FundsTabViewModel(
                            it,
                            it1,
                            RetryDelay()
                        )
                    }
                }
            }
            else -> {
                (firstProvider.get() as MoneyApi).let {
                    (secondProvider.get() as ApiRequestTransformer).let { it1 ->
                        MoneyApiClient(
                            it,
                            it1
                        )
                    }
                }
            }
        }

}
