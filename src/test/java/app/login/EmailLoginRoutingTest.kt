package app.login

import app.session.LoggedInBackend
import com.pritatec.data.user.model.AuthenticationAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.registerWithDeposit

/**
 * The e-mail login's routing: the server's answer to the login presenter picks the screen's next step, the PIN
 * setup after a plain login, the SMS code check for a user with SMS two-factor, an error dialog for a wrong password.
 */
@RunWith(RobolectricTestRunner::class)
class EmailLoginRoutingTest {
    private val backend = LoggedInBackend("email-login-test")

    @After
    fun stop() = backend.server.stop()

    @Test
    fun theServersAnswerPicksTheNextStep() {
        backend.server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        val presenter = backend.loginPresenter()
        val pinSetup = presenter.model.loginSuccessTrigger.test()
        val smsCode = presenter.model.sms2FATrigger.test()
        val failure = presenter.model.loginFailureTrigger.test()
        fun submit(password: String) = presenter.run {
            model.emailText.set("ann@example.com")
            model.passwordText.set(password)
            submit()
        }

        // The server's answers arrive off the test thread: each step waits for its route.
        submit("wrong")
        failure.awaitCount(1).assertValueCount(1)
        pinSetup.assertNoValues()

        submit("correct-horse")
        pinSetup.awaitCount(1).assertValueCount(1)
        assertNotEquals("", backend.session.getSessionState().accessToken)

        backend.server.state.users.getValue("ann@example.com").apply { phone = "+4915100000000"; sms2fa = true }
        submit("correct-horse")
        smsCode.awaitCount(1).assertValue(AuthenticationAction.LOGIN)
        assertEquals(1, pinSetup.values().size)
    }
}
