package biometry

import androidx.databinding.ObservableBoolean
import app.ui.base.BaseActivity
import app.auth2.LoginType
import app.auth2.UserSession
import app.biometric.BiometricKeyRepository
import app.biometric.ContextHolder
import app.scheduler.SchedulerProvider
import app.ui.util.AppHelpers
import java.security.KeyPair
import java.util.concurrent.CancellationException
import theme.StringResources
import Te.*

class BiometryCheckController(
    private val biometryManager: BiometricKeyRepository,
    biometryInfo: ContextHolder,
    private val session: UserSession,
    private val strings: StringResources,
    private val schedulers: SchedulerProvider
) {

    /** Whether the device offers biometry; a failed prompt turns it off. */
    val biometryEnabled = ObservableBoolean(AppHelpers.isBiometryAvailable(biometryInfo.context))

    /** Whether the PIN keyboards offer the biometric key now. */
    val canUseBiometry: Boolean get() = biometryEnabled.get()

    /**
     * Any failure turns biometryEnabled off, except a CancellationException, whether thrown
     * directly or as the cause. A cancelled prompt therefore keeps biometry available.
     */
    fun requestBiometryAuth(
        activity: BaseActivity
    ) =
        hf.d_2(
            hf.f_2(
                when (session.getLoginType()) {
                    // Only BIOMETRY logins (a biometric key is stored) fetch the key pair; every other
                    // login type fails with UnsupportedOperationException. Key failures go to
                    // BiometryErrorHandler, which deletes the key.
                    LoginType.BIOMETRY -> hf.f_2(
                        hf.f_2(biometryManager.getOrCreateKeyPair(), { keys -> keys }, 1),
                        { error: Any -> BiometryErrorHandler(biometryManager, schedulers)(error as Throwable) },
                        3
                    )
                    else -> io.reactivex.rxjava3.core.Single.error(
                        UnsupportedOperationException()
                    )
                }
                    .i(schedulers.ioScheduler())
                    .f(schedulers.mainThreadScheduler()),
                { keys -> activity.authenticate(strings, keys) },
                0
            ),
            { error: Any -> error as Throwable
                if (error !is CancellationException && error.cause !is CancellationException) {
                    biometryEnabled.set(false)
                }
            },
            0
        )
}
