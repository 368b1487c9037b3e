package com.pritatec.sms.ui.validate

import app.events.GlobalTriggers
import app.scheduler.SchedulerProvider
import app.session.LoggedInBackend
import app.sms.SmsAnalytics
import app.twofactor.TwoFactorApi
import app.twofactor2.TwoFactorRepository
import com.pritatec.data.user.model.AuthenticationAction
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.call

/**
 * The SMS code job (phone registration): after the server has sent a code to the phone, a wrong code typed on the
 * validation screen is shown as the code field's error, and the right one completes the registration.
 */
@RunWith(RobolectricTestRunner::class)
class ValidateCodeViewModelTest {
    private val backend = LoggedInBackend("validate-code-test")

    /** The main thread is a queue (the resend countdown ticks on it); requests run at once. */
    private val main = TestScheduler()
    private val schedulers = object : SchedulerProvider {
        override fun ioScheduler() = Schedulers.trampoline()
        override fun mainThreadScheduler() = main
    }

    @After
    fun stop() = backend.server.stop()

    private fun ValidateCodeViewModel.enter(code: String) {
        state.pinCode.set(code)
        repeat(500) { main.triggerActions(); if (state.loading.get()) Thread.sleep(20) }
    }

    @Test
    fun aWrongCodeIsShownOnTheFieldAndTheRightOneRegistersThePhone() {
        val token = backend.signIn("ann@example.com", 10.0)
        backend.server.call("PUT", "v1/user/two-factor-authentication", mapOf("enable" to true, "phoneNumber" to "+37120000000"), token)
        val user = backend.server.state.users.values.first()
        val sent = user.code!!.code
        val viewModel = ValidateCodeViewModel(schedulers,
            TwoFactorRepository(app.twofactor.TwoFactorRepository(backend.retrofit.create(TwoFactorApi::class.java), backend.requests),
                backend.session, backend.errorMapper()),
            SmsAnalytics(backend.analytics), GlobalTriggers(), AuthenticationAction.ENABLING)
        val done = viewModel.successSubject.test()

        viewModel.enter(if (sent == "000000") "111111" else "000000")
        assertTrue(viewModel.state.error.get())
        assertEquals("Invalid code", viewModel.state.errorMsg.get())
        assertEquals("", viewModel.state.pinCode.get())

        viewModel.enter(sent)
        done.assertValueCount(1)
        assertFalse(viewModel.state.error.get())
        assertTrue(user.sms2fa)
    }
}
