/*
 * Builds one of two objects on demand from six injected suppliers: a UserRepository or a
 * SecuritySettingsViewModel, chosen by which constructor created the factory. Both variants share
 * the six supplier fields, and each slot holds a different dependency per variant. The order in
 * which providers are passed must therefore match the argument order that get() uses. get() calls
 * each supplier once and casts its result to the type the chosen constructor expects.
 */
package app.factory

import account.security.SecuritySettingsViewModel
import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.account.UserRepository
import app.auth2.UserSession
import app.biometric.BiometricKeyRepository
import app.events.GlobalErrorHandler
import app.data.api.PublicKeyRemoteSource as ApiClient
import app.provider2.AnalyticsManager
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.sms.SmsAnalytics
import app.twofactor2.TwoFactorRepository
import support.util.SupportUtils as AccountModule
import di.providers.ScopedSupplier
import di.providers.SupplierProvider

// Variant 0 provides a UserRepository, variant 1 a SecuritySettingsViewModel
class MelviToDependencyFactory : ScopedSupplier {
    /**
     * Fixed at construction and never changed afterward; get() treats 0 as the repository case and
     * any other value as the view-model case.
     */
    val variant: Int
    val apiClientOrSchedulersProvider: SupplierProvider
    val sessionOrUserRepositoryProvider: SupplierProvider
    val errorHandlerOrTwoFactorProvider: SupplierProvider
    val analyticsOrSmsAnalyticsProvider: SupplierProvider
    val userManagerOrBiometricKeyProvider: SupplierProvider
    val notificationStateOrSessionProvider: SupplierProvider

    /**
     * Without a module argument this constructor selects the SecuritySettingsViewModel case.
     */
    constructor(
        apiClientOrSchedulersProvider: SupplierProvider,
        sessionOrUserRepositoryProvider: SupplierProvider,
        errorHandlerOrTwoFactorProvider: SupplierProvider,
        analyticsOrSmsAnalyticsProvider: SupplierProvider,
        userManagerOrBiometricKeyProvider: SupplierProvider,
        notificationStateOrSessionProvider: SupplierProvider
    ) {
        variant = 1
        this.apiClientOrSchedulersProvider = apiClientOrSchedulersProvider
        this.sessionOrUserRepositoryProvider = sessionOrUserRepositoryProvider
        this.errorHandlerOrTwoFactorProvider = errorHandlerOrTwoFactorProvider
        this.analyticsOrSmsAnalyticsProvider = analyticsOrSmsAnalyticsProvider
        this.userManagerOrBiometricKeyProvider = userManagerOrBiometricKeyProvider
        this.notificationStateOrSessionProvider = notificationStateOrSessionProvider
    }

    /**
     * The module argument is not stored; passing one selects the UserRepository case.
     */
    constructor(
        module: AccountModule,
        apiClientOrSchedulersProvider: SupplierProvider,
        sessionOrUserRepositoryProvider: SupplierProvider,
        errorHandlerOrTwoFactorProvider: SupplierProvider,
        analyticsOrSmsAnalyticsProvider: SupplierProvider,
        userManagerOrBiometricKeyProvider: SupplierProvider,
        notificationStateOrSessionProvider: SupplierProvider
    ) {
        variant = 0
        this.apiClientOrSchedulersProvider = apiClientOrSchedulersProvider
        this.sessionOrUserRepositoryProvider = sessionOrUserRepositoryProvider
        this.errorHandlerOrTwoFactorProvider = errorHandlerOrTwoFactorProvider
        this.analyticsOrSmsAnalyticsProvider = analyticsOrSmsAnalyticsProvider
        this.userManagerOrBiometricKeyProvider = userManagerOrBiometricKeyProvider
        this.notificationStateOrSessionProvider = notificationStateOrSessionProvider
    }

    /**
     * Creates a new instance on every call and calls get() on each of the six suppliers once; a
     * supplier that returns the wrong type makes its cast throw ClassCastException.
     */
    override fun get(): Any {
        // In the view-model case a new RetryDelay is created here rather than supplied.
        return when (variant) {
            // Because the providers are untyped, passing them in the wrong order shows up only
            // here, not at construction time.
            0 -> UserRepository(
                apiClientOrSchedulersProvider.get() as ApiClient,
                sessionOrUserRepositoryProvider.get() as UserSession,
                errorHandlerOrTwoFactorProvider.get() as GlobalErrorHandler,
                analyticsOrSmsAnalyticsProvider.get() as AnalyticsManager,
                userManagerOrBiometricKeyProvider.get() as DeviceIdStore,
                notificationStateOrSessionProvider.get() as NotificationStateStore
            )
            else -> SecuritySettingsViewModel(
                apiClientOrSchedulersProvider.get() as SchedulerProvider,
                sessionOrUserRepositoryProvider.get() as UserRepository,
                errorHandlerOrTwoFactorProvider.get() as TwoFactorRepository,
                analyticsOrSmsAnalyticsProvider.get() as SmsAnalytics,
                userManagerOrBiometricKeyProvider.get() as BiometricKeyRepository,
                notificationStateOrSessionProvider.get() as UserSession,
                RetryDelay()
            )
        }
    }
}
