package app.navigation

import android.content.Context
import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.events.GlobalErrorHandler
import app.events.GlobalTriggers
import app.scheduler.AppSchedulers
import app.session.AcceptingAuthenticator
import app.time.ElapsedRealtimeClock
import app.update.AppUpdateController
import com.pritatec.data.session.AuthenticationException
import com.pritatec.data.session.SessionManager
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.KeyValueStorage

/** The main screen watches the session: an expired one that still holds a token asks for the PIN again. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    private object NoServer : AcceptingAuthenticator()

    @Test
    fun expiredSessionWithTokenAsksForPinConfirmation() {
        val context: Context = RuntimeEnvironment.getApplication()
        val storage = KeyValueStorage(context.getSharedPreferences("main-vm-test", Context.MODE_PRIVATE))
        // A token with no timestamp counts as expired.
        storage.putString("KEY_ACCESS_TOKEN", "token-1")
        val errors = CopyOnWriteArrayList<Throwable>()
        val handler = object : GlobalErrorHandler {
            override fun handleError(throwable: Throwable): Completable {
                errors += throwable
                return Completable.complete()
            }
        }
        val session = SessionManager(NoServer, ElapsedRealtimeClock, handler, storage, DeviceIdStore(storage),
            NotificationStateStore(context))

        MainViewModel(session, AppSchedulers, AppUpdateController(context), GlobalTriggers()).observeSession()

        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        while (errors.isEmpty() && System.nanoTime() < deadline) Thread.sleep(10)
        assertEquals(listOf<Throwable>(AuthenticationException.PinConfirmationNeeded), errors.toList())
    }
}
