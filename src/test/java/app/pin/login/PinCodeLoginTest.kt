package app.pin.login

import actions.Action
import app.analytics4.AnalyticsTracker
import app.auth2.ChallengeRepository
import app.biometric.BiometricKeyRepository
import app.biometric.ContextHolder
import app.events.GlobalTriggers
import app.locale.LocalePreferences
import app.provider2.AnalyticsManager
import app.provider2.CrashAnalytics
import app.session.LoggedInBackend
import biometry.BiometryCheckController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retry.RetryDelay
import server.registerWithDeposit
import session.BrazeSession

/**
 * The PIN login job: a user who logged in and set a PIN comes back (no access token); the PIN screen's view model
 * loads the server's login challenge, and the PIN typed on its keyboard signs it and unlocks the session, while a
 * wrong PIN is refused by the server and reported as a PIN validation error with no session.
 */
@RunWith(RobolectricTestRunner::class)
class PinCodeLoginTest {
    private val backend = LoggedInBackend("pin-login-test")

    @After
    fun stop() = backend.server.stop()

    private fun pinScreenAfterRestart(): BiometryLoginViewModel {
        backend.server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        backend.logIn("ann@example.com", "correct-horse")
        backend.session.setPinCode("1234").blockingFirst()
        backend.session.setAccessToken("")
        val analytics = AnalyticsManager(backend.context, object : BrazeSession {}, LocalePreferences(backend.context))
        val keys = BiometricKeyRepository(CrashAnalytics(analytics))
        return BiometryLoginViewModel(backend.schedulers, backend.session, ChallengeRepository(backend.authenticator, backend.errorMapper()),
            keys, AnalyticsTracker(analytics), BiometryCheckController(keys, ContextHolder(backend.context), backend.session, backend.strings, backend.schedulers),
            true, GlobalTriggers(), backend.strings, Action(25), RetryDelay())
    }

    private fun awaitAnswer(viewModel: BiometryLoginViewModel) {
        Thread.sleep(300)
        repeat(500) { if (viewModel.loginFlow.pinKeyboard.loading.get()) Thread.sleep(20) }
    }

    @Test
    fun theRightPinUnlocksTheSession() {
        val viewModel = pinScreenAfterRestart()
        val unlocked = viewModel.uiStateHolder.onFinish.test()

        viewModel.loginFlow.pinKeyboard.pin.set("1234")
        // The server's answers arrive off the test thread; the keyboard's loading flag clears once they are handled.
        awaitAnswer(viewModel)

        unlocked.assertValueCount(1)
        assertNotEquals("", backend.session.getSessionState().accessToken)
        assertEquals("", viewModel.loginFlow.pinKeyboard.pin.get())
    }

    @Test
    fun aWrongPinIsAPinValidationErrorAndNoSession() {
        val viewModel = pinScreenAfterRestart()
        val unlocked = viewModel.uiStateHolder.onFinish.test()
        val refused = viewModel.loginFlow.loginFailedTrigger.test()

        viewModel.loginFlow.pinKeyboard.pin.set("9999")
        awaitAnswer(viewModel)

        refused.assertValueCount(1)
        assertEquals(4401, refused.values().single().code)
        unlocked.assertNoValues()
        assertEquals("", backend.session.getSessionState().accessToken)
    }
}
