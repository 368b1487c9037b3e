/*
 * Prepares the application process on startup and then serves as the source of Dagger-style
 * injectors. onCreate starts Koin, sets the Lokalise locale from a saved preference or the system,
 * and registers time zone rules once. It then builds AppComponent and pulls from it the injector
 * map, the data binding component and the services kept in the lateinit fields. Later it
 * configures Remote Config, TrustKit pinning, the theme, a notification channel, Braze and
 * WorkManager. The lateinit fields are filled only in onCreate, so reading them or calling getFlow
 * earlier throws. It also observes the process lifecycle for a downloaded in-app update.
 */
package com.finance.investing.pritatec.core

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.pritatec.login.auth.ui.tutorial.tutorialModule
import com.pritatec.account.ui.security.pin.confirm.changePinModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import notification.NotificationBannerView
import profile.installer.ProfileInstallerLogger as BaseModule
import braze.BrazeInitializer
import braze.DefaultBrazeInitializer
import app.login.DelegatingCallback
import app.callbacks2.FlowProvider
import com.braze.support.BrazeLogger
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.finance.investing.pritatec.core.ui.MainActivity
import com.google.android.play.core.install.model.InstallStatus
import com.google.common.collect.ImmutableMap
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.lokalise.sdk.Lokalise
import com.lokalise.sdk.LokaliseFallbackStrategy
import com.pritatec.account.ui.removal.AccountRemovalActivity
import com.pritatec.invest.strategy.ui.overview.profit.ProfitGraphView
import com.pritatec.login.auth.ui.WelcomeActivity
import com.pritatec.login.auth.ui.pincode.login.PinCodeLoginActivity
import com.pritatec.login.auth.ui.tutorial.TutorialActivity
import com.pritatec.push.notifications.NotificationService
import com.pritatec.push.notifications.NotificationTokenWorker
import com.pritatec.suicide.ui.SuicideActivity
import com.pritatec.update.ui.UpdateActivity
import app.crashlytics.CrashlyticsLogTree
import app.checkout.CheckoutSessionListener as DefaultModule
import app.injection.AppComponent
import di.DataBindingComponent
import errors.ErrorConsumer
import app.factory.CurrencyFormatProvider
import support.util.SupportUtils as IndexedModule
import injection.DispatchingAndroidInjector
import java.util.Locale
import app.typeface.TemporalQueryAdapter as KeyedModule
import app.locale.SystemLocaleResolver
import org.threeten.bp.zone.ZoneRulesInitializer
import plugins.onErrorHandler
import app.push.work.NotificationWorkerFactory
import app.remoteconfig.RemoteConfig
import app.remoteconfig.RemoteConfigSource
import app.action.Action as SelectorModule
import app.screen.ScreenHolder as StandardModule
import com.datatheorem.android.trustkit.TrustKit
import theme.ThemeManager
import threeten.AppInitializer
import threeten.InitGuard
import timber.log.Timber
import app.update.AppUpdateController
import app.shared.SharedHelpers as VariantModule
import work.WorkConfiguration
import workconfig.WorkConfigurationBuilder
import androidx.work.WorkManager

/**
 * Registered with ProcessLifecycleOwner in onCreate, so onAppBackgrounded runs whenever the whole
 * process moves to the background.
 */
class App : Application(), FlowProvider, LifecycleObserver, Ge.c_2 {

    /**
     * Maps ten component classes to their subcomponents; getFlow, q and androidInjector all return
     * this one instance.
     */
    lateinit var activityDispatchingAndroidInjector: DispatchingAndroidInjector

    /**
     * Made the data binding default in onCreate, so generated bindings without an explicit
     * component use it.
     */
    lateinit var appDataBindingComponent: DataBindingComponent

    /**
     * These four are read from AppComponent providers and cast to concrete types; a provider of
     * another type throws ClassCastException during startup.
     */
    lateinit var remoteConfig: RemoteConfig
    lateinit var inAppUpdate: AppUpdateController
    lateinit var themeResource: ThemeManager
    lateinit var brazeInitializer: BrazeInitializer

    /**
     * Built first in onCreate; every field below and the worker factory are derived from it.
     */
    lateinit var appComponent: AppComponent

    /**
     * ProcessLifecycleOwner sends ON_STOP only after the last activity stops, not for each
     * activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        val installStatus = inAppUpdate.updateSubject.value
        // A null status becomes 0, which never equals DOWNLOADED, so nothing happens until an
        // update has finished downloading.
        if ((installStatus ?: 0) == InstallStatus.DOWNLOADED) {
            inAppUpdate.appUpdateManager.a()
        }
    }

    /**
     * Steps run in order: each block reads objects set by earlier ones, so moving the component
     * build later breaks the casts and the injector map.
     */
    override fun onCreate() {
        super.onCreate()
        // Koin throws if started twice; Application.onCreate runs once per process, so this call
        // is reached only once.
        startKoin { androidContext(this@App); modules(tutorialModule, changePinModule) }

        Lokalise.init(
            this,
            "LOKALISE_SDK_TOKEN_PLACEHOLDER",
            "LOKALISE_PROJECT_ID_PLACEHOLDER",
            LokaliseFallbackStrategy.WITH_BUNDLE_DEFAULT_LANGUAGE,
            emptyList(),
            emptyList()
        )

        // Check if locale language should be set manually or use Lokalise default behaviour
        val languageTag =
            getSharedPreferences("PREFS_APP_LOCALE", defaultValue).getString("KEY_LOCALE_LANGUAGE", null)

        // If null, get default system locale language
        val defaultLocale = languageTag ?: SystemLocaleResolver.resolveSystemLocale().languageTag

        // Get the language
        Locale.forLanguageTag(defaultLocale).language.also {
            // Only the language part reaches Lokalise, e.g. a saved tag "pt-BR" sets "pt".
            Lokalise.setLocale(it)
        }

        Lokalise.setPreRelease(false)
        // Runs after the locale and pre-release flag are set.
        Lokalise.updateTranslations()

        // Time zone rules are registered only on the first call
        if (!InitGuard.initialized.getAndSet(true)) {
            // The atomic getAndSet lets only the first caller see false, even across threads;
            // ThreeTenBP rejects a second initializer.
            ZoneRulesInitializer.setInitializer(AppInitializer(this))
        }

        // Planted early so log calls in the rest of onCreate, such as the throttled fetch below,
        // already reach this tree.
        Timber.plant(CrashlyticsLogTree())

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Also supplies the currency formatter for data binding
        val currencyFormatterModule = IndexedModule(19)

        // Arguments are positional: swapping two modules of the same type changes which slot each
        // fills. The formatter module is the same instance reused for data binding, and the App is
        // passed twice.
        appComponent = AppComponent(
            IndexedModule(18),
            IndexedModule(2),
            KeyedModule(4),
            DefaultModule(),
            DefaultModule(),
            DefaultModule(),
            BaseModule(),
            KeyedModule(23),
            IndexedModule(5),
            IndexedModule(25),
            VariantModule(21),
            VariantModule(2),
            KeyedModule(20),
            KeyedModule(21),
            IndexedModule(16),
            currencyFormatterModule,
            KeyedModule(19),
            IndexedModule(20),
            VariantModule(0),
            KeyedModule(11),
            KeyedModule(6),
            StandardModule(),
            SelectorModule(21),
            KeyedModule(16),
            KeyedModule(17),
            SelectorModule(19),
            BaseModule(),
            VariantModule(12),
            IndexedModule(6),
            DefaultModule(),
            DefaultModule(),
            BaseModule(),
            SelectorModule(2),
            this,
            this
        )

        // The expected size matches the ten entries; buildOrThrow throws IllegalArgumentException
        // on a duplicate key. Keys include a service and two views, not only activities.
        val activityInjectorBuilder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(10)
            .put(MainActivity::class.java, appComponent.subModule1)
            .put(WelcomeActivity::class.java, appComponent.subModule2)
            .put(PinCodeLoginActivity::class.java, appComponent.subModule3)
            .put(TutorialActivity::class.java, appComponent.subModule4)
            .put(UpdateActivity::class.java, appComponent.subModule5)
            .put(SuicideActivity::class.java, appComponent.subModule6)
            .put(AccountRemovalActivity::class.java, appComponent.subModule7)
            .put(NotificationService::class.java, appComponent.subModule8)
            .put(ProfitGraphView::class.java, appComponent.subModule9)
            .put(NotificationBannerView::class.java, appComponent.subModule0)
            .buildOrThrow()

        // The second map is left empty.
        this.activityDispatchingAndroidInjector =
            DispatchingAndroidInjector(activityInjectorBuilder, ImmutableMap.of())

        // Shares the formatter module with AppComponent, so bindings and injected code format
        // currency from one source.
        appDataBindingComponent = DataBindingComponent(
            CurrencyFormatProvider.createCurrencyFormatter(
                currencyFormatterModule
            ),
            appComponent.authProvider.get()
        )

        remoteConfig = appComponent.configStore.get() as RemoteConfig
        inAppUpdate = appComponent.networkProvider.get() as AppUpdateController

        themeResource = appComponent.apiClient.get() as ThemeManager
        brazeInitializer = appComponent.httpLogger.get() as BrazeInitializer

        DataBindingUtil.setDefaultComponent(appDataBindingComponent)

        // Sets Remote Config
        val remoteConfigSource = remoteConfig as RemoteConfigSource
        val configSettingsBuilder = FirebaseRemoteConfigSettings.Builder()
        configSettingsBuilder.a = 3600L
        val configSettings = configSettingsBuilder.build()
        // The returned task is not awaited; the call below can start before the new settings
        // apply.
        remoteConfigSource.remoteConfig.setConfigSettingsAsync(configSettings)
        // Only the throttle exception is caught, so throttling never aborts startup; any other
        // exception escapes onCreate.
        try {
            remoteConfigSource.remoteConfig.a()!!
        } catch (e: FirebaseRemoteConfigFetchThrottledException) {
            Timber.j(e)
        }

        // Added after inAppUpdate is assigned, since onAppBackgrounded reads it.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Replaces whatever handler the property held before.
        onErrorHandler = DelegatingCallback(ErrorConsumer(15), 9)

        // Holds the class lock, so initialization cannot interleave with other code that
        // synchronizes on TrustKit.
        synchronized(TrustKit::class.java) {
            // getIdentifier returns 0 when the XML resource is missing.
            TrustKit.initializeWithNetworkSecurityConfiguration(
                this, resources.getIdentifier(
                    "network_security_config", "xml", packageName
                )
            )
        }

        // Applies the stored theme before any activity is created.
        themeResource.setTheme(themeResource.loadTheme())

        val notificationManager = getSystemService("notification") as NotificationManager
        // The ID "Pritatec" must match the ID used when posting notifications; creating an
        // existing channel again does not change its importance.
        notificationManager.createNotificationChannel(
            NotificationChannel("Pritatec", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
        )

        val defaultBrazeInitializer = brazeInitializer as DefaultBrazeInitializer
        // Int.MAX_VALUE is above every log priority, so Braze logs nothing.
        BrazeLogger.setLogLevel(Int.MAX_VALUE)
        BrazeInAppMessageManager.getInstance()
            .ensureSubscribedToInAppMessageEvents(defaultBrazeInitializer.context)

        val workConfigurationBuilder = WorkConfigurationBuilder(28)
        workConfigurationBuilder.workerFactory = NotificationWorkerFactory(
            ImmutableMap.of(NotificationTokenWorker::class.java, appComponent.routerProvider)
        )
        // Routes NotificationTokenWorker to the component's routerProvider; the builder is
        // consumed here.
        val workConfiguration = WorkConfiguration(workConfigurationBuilder)

        // WorkManager throws IllegalStateException if initialized twice, including by its own
        // default initializer.
        WorkManager.initialize(this, workConfiguration)
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate.
     */
    override fun getFlow(): DispatchingAndroidInjector = activityDispatchingAndroidInjector

    /** The same injector under dagger's renamed HasAndroidInjector (Ge.c_2), which NotificationService asks for. */
    override fun q(): dagger.android.AndroidInjector<*> = getFlow()

    /**
     * Returns the same injector as getFlow.
     */
    override fun androidInjector(): dagger.android.AndroidInjector<Any> = getFlow()

    companion object {
        // Used as the SharedPreferences mode; 0 equals Context.MODE_PRIVATE.
        const val defaultValue = 0
    }
}
