package app.login.challenge

import actions.Action
import app.biometric.BiometricKeyRepository
import app.biometric.ContextHolder
import app.provider2.CrashAnalytics
import app.session.AuthMethod
import app.session.LoggedInBackend
import biometry.BiometryCheckController
import com.pritatec.data.common.model.ChallengeDO
import com.pritatec.login.auth.ui.challenge.ChallengeAuthArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.registerWithDeposit

/**
 * The sign-a-challenge job: a logged-in user with a PIN is asked to confirm an action; the PIN typed on the
 * challenge sheet's keyboard signs the server's challenge, which the server then counts as signed.
 */
@RunWith(RobolectricTestRunner::class)
class ChallengeViewModelTest {
    private val backend = LoggedInBackend("challenge-test")

    @After
    fun stop() = backend.server.stop()

    @Test
    fun thePinSignsTheServersChallenge() {
        backend.server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        backend.logIn("ann@example.com", "correct-horse")
        backend.session.setPinCode("1234").blockingFirst()
        val challenge = backend.server.state.challenge(backend.server.state.users.values.first())
        val keys = BiometricKeyRepository(CrashAnalytics(backend.analytics))
        val viewModel = ChallengeViewModel(backend.schedulers, backend.session, Action(25),
            ChallengeAuthArgs(ChallengeDO(challenge.text, listOf(AuthMethod.pin), challenge.id), "Confirm the withdrawal"),
            BiometryCheckController(keys, ContextHolder(backend.context), backend.session, backend.strings, backend.schedulers),
            backend.strings)
        val signed = viewModel.toSuccess.test()

        viewModel.state.pinKeyboard.pin.set("1234")
        repeat(500) { if (signed.values().isEmpty()) Thread.sleep(20) }

        signed.assertValueCount(1)
        assertTrue(challenge.signed)
        assertEquals("", viewModel.state.pinKeyboard.pin.get())
    }
}
