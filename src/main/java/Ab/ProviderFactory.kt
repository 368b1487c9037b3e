package Ab

import app.auth2.UserSession
import app.push.PushRepository
import app.push.settings.NotificationsSettingsViewModel
import app.scheduler.SchedulerProvider
import com.pritatec.core.ui.login.setup.biometry.activate.BiometryActivateViewModel
import dagger.internal.Factory
import javax.inject.Provider
import retry.RetryDelay

/**
 * The view model factory of two screens (the injectors of ComponentFactory2 build it): kind 13 builds the
 * notification settings' view model, kind 27 the biometry activation's, each new on every call from the
 * scheduler provider and the screen's repository or session provider. A kind no injector builds throws
 * IllegalArgumentException.
 */
class ProviderFactory(
    private val schedulers: Provider<*>,
    private val source: Provider<*>,
    private val kind: Int,
) : Factory<Any> {

    override fun get(): Any = when (kind) {
        // A new RetryDelay for each view model, so retries are not shared between screens.
        13 -> NotificationsSettingsViewModel(schedulers.get() as SchedulerProvider, source.get() as PushRepository, RetryDelay())
        27 -> BiometryActivateViewModel(schedulers.get() as SchedulerProvider, source.get() as UserSession)
        else -> throw IllegalArgumentException("No view model for kind $kind")
    }
}
