/*
 * Checks that the PIN-change view model registers a repeated PIN with the session's access token,
 * refuses a mismatch, and can retry a failed registration. Each view model gets a SessionManager
 * holding "token-1", an authenticator whose registerPin either records or fails, and one
 * TestScheduler that serves as both the io and the main scheduler. Nothing runs until the test
 * triggers or advances that scheduler. Each test sets the keyboard's pin field and then advances
 * the clock so the queued work runs.
 */
package com.pritatec.core.ui.login.setup.pincode

import android.content.Context
import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.events.GlobalErrorHandler
import app.scheduler.SchedulerProvider
import app.session.AcceptingAuthenticator
import app.time.ElapsedRealtimeClock
import com.pritatec.data.session.SessionManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.KeyValueStorage
import timing.Timer

@RunWith(RobolectricTestRunner::class)
class ChangePinViewModelTest {

    /**
     * Access-token and PIN pairs, added only when a registration runs without failing.
     */
    private val registered = mutableListOf<Pair<String, String>>()
    /**
     * The number of registrations still to fail. With 1, the first call sees 1 > 0 and throws,
     * which leaves 0, so the second call registers.
     */
    private var failures = 0
    private val authenticator = object : AcceptingAuthenticator() {
        override fun registerPin(accessToken: String, pinCode: String): Completable =
            Completable.fromAction {
                if (failures-- > 0) throw IOException("offline")
                registered += accessToken to pinCode
            }
    }
    private val scheduler = TestScheduler()

    private fun viewModel(firstPin: String): ChangePinViewModel {
        val context: Context = RuntimeEnvironment.getApplication()
        val storage = KeyValueStorage(context.getSharedPreferences("pin-setup-test", Context.MODE_PRIVATE))
        val session = SessionManager(
            authenticator, ElapsedRealtimeClock,
            object : GlobalErrorHandler {
                override fun handleError(throwable: Throwable): Completable = Completable.complete()
            },
            storage, DeviceIdStore(storage), NotificationStateStore(context),
        )
        // registerPin must receive this token, as the first test asserts.
        session.setAccessToken("token-1")
        val schedulers = object : SchedulerProvider {
            override fun ioScheduler() = scheduler
            override fun mainThreadScheduler() = scheduler
        }
        // The keyboard is subscribed on the io scheduler before any digit comes in.
        return ChangePinViewModel(schedulers, session, object : Timer {}, firstPin).also { scheduler.triggerActions() }
    }

    @Test
    fun repeatedPinIsSetUpWithTheSessionTokenAndAnotherPinIsRefused() {
        val matching = viewModel("1234")
        val success = matching.state.successTriggered.test()
        matching.state.pinKeyboard.pin.set("1234")
        // Advancing one second runs everything the view model has queued on the shared scheduler
        // up to that time.
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals(listOf("token-1" to "1234"), registered)
        success.assertValueCount(1)

        // A fresh view model, so the first one's finished state doesn't carry over. registered
        // keeps its one entry, which shows that registerPin never completed for 9999.
        val other = viewModel("1234")
        val wrong = other.state.wrongPinCodeTriggered.test()
        other.state.pinKeyboard.pin.set("9999")
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        wrong.assertValueCount(1)
        assertEquals(1, registered.size)
    }

    @Test
    fun aFailedPinChangeReportsItsErrorAndCanBeTriedAgain() {
        failures = 1
        val viewModel = viewModel("1234")
        val errors = viewModel.state.errorTriggered.test()
        val success = viewModel.state.successTriggered.test()
        viewModel.state.pinKeyboard.pin.set("1234")
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        // Only the error is reported, and the keyboard's loading flag afterwards is false.
        errors.assertValueCount(1)
        assertEquals(false, viewModel.state.pinKeyboard.loading.get())

        // The pin is emptied first so that re-entering 1234 is a new value rather than a repeat of
        // the current one. failures is now 0, so this attempt registers.
        viewModel.state.pinKeyboard.pin.set("")
        viewModel.state.pinKeyboard.pin.set("1234")
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        success.assertValueCount(1)
    }
}
