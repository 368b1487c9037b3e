package app.security.pin

import actions.Action
import android.os.Looper
import app.scheduler.AppSchedulers
import app.session.LoggedInBackend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.registerWithDeposit
import theme.ResourceStringProvider

/**
 * The existing-PIN check (the step before a PIN change): the typed PIN signs the server's PIN-change challenge; a
 * wrong one, which the server refuses, is reported as a PIN validation error and not as success.
 */
@RunWith(RobolectricTestRunner::class)
class ExistingPinViewModelTest {
    private val backend = LoggedInBackend("existing-pin-test")

    @After
    fun stop() = backend.server.stop()

    private fun pinCheck(): ExistingPinViewModel {
        backend.server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        backend.logIn("ann@example.com", "correct-horse")
        backend.session.setPinCode("1234").blockingFirst()
        return ExistingPinViewModel(backend.session, AppSchedulers, Action(25), ResourceStringProvider(backend.context))
    }

    private fun type(viewModel: ExistingPinViewModel, pin: String) {
        viewModel.state.pinKeyboard.pin.set(pin)
        // The PIN settles for 250 ms on the io thread; the answer is handled on the main looper.
        Thread.sleep(400)
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.state.pinKeyboard.loading.get()) Thread.sleep(20)
        }
    }

    @Test
    fun aWrongPinIsRefusedAndNotAccepted() {
        val viewModel = pinCheck()
        val accepted = viewModel.successSubject.test()
        val refused = viewModel.pinValidationSubject.test()

        type(viewModel, "9999")

        refused.assertValueCount(1)
        accepted.assertNoValues()
    }
}
