/*
 * Drives PinEntryViewModel with trampoline schedulers and a session whose one-time-password check
 * returns a given Completable. Each code set on the state is therefore handled synchronously
 * before the next line runs.
 */
package multifactor.pin

import app.auth2.AcceptingSession
import app.scheduler.SchedulerProvider
import com.pritatec.data.common.error.ResponseException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The two-factor code screen: the entered code is verified once; the screen finishes or fails with the cause. */
class PinEntryViewModelTest {

    /**
     * Every code a verification was subscribed for, in order. doOnSubscribe adds a code only when
     * its check actually starts.
     */
    private val verified = mutableListOf<String>()

    private fun viewModel(result: Completable) = PinEntryViewModel(
        object : SchedulerProvider {
            override fun ioScheduler() = Schedulers.trampoline()
            override fun mainThreadScheduler() = Schedulers.trampoline()
        },
        object : AcceptingSession() {
            override fun verifyOneTimePassword(oneTimePassword: String): Completable =
                result.doOnSubscribe { verified += oneTimePassword }
        },
    )

    @Test
    fun acceptedCodeFinishesAndOnlyTheFirstCodeIsVerified() {
        val model = viewModel(Completable.complete())
        val finished = model.state.successTrigger.test()
        model.state.pinCode.set("123456")
        // A second code after success must not start another check, so verified keeps only the
        // first code.
        model.state.pinCode.set("654321")
        assertEquals(listOf("123456"), verified)
        // After success the loading flag stays set.
        assertTrue(model.state.loading.get())
        finished.assertValueCount(1)
    }

    @Test
    fun refusedCodeFailsWithTheCause() {
        val model = viewModel(Completable.error(ResponseException.NoConnectivity("No connection")))
        val finished = model.state.successTrigger.test()
        val causes = model.state.failedTrigger.test()
        model.state.pinCode.set("000000")
        // failedTrigger carries the text that was passed to the NoConnectivity error.
        causes.assertValue("No connection")
        finished.assertNoValues()
    }
}
