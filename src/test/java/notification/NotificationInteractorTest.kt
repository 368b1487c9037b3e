/*
 * Runs NotificationInteractor over SharedPreferences-backed stores with synchronous schedulers.
 * Dismissed ids go through DeviceIdStore into storage and out on its changes stream, while
 * per-notice state goes to NotificationStateStore.
 */
package notification

import android.content.Context
import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.scheduler.SchedulerProvider
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.KeyValueStorage

@RunWith(RobolectricTestRunner::class)
class NotificationInteractorTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val storage = KeyValueStorage(context.getSharedPreferences("test", Context.MODE_PRIVATE))
    private val deviceIds = DeviceIdStore(storage)
    private val states = NotificationStateStore(context)
    private val schedulers = object : SchedulerProvider {
        override fun ioScheduler(): Scheduler = Schedulers.trampoline()
        override fun mainThreadScheduler(): Scheduler = Schedulers.trampoline()
    }
    /**
     * Trampoline schedulers make each interactor call finish before it returns, so the asserts can
     * read storage right away.
     */
    private val interactor = NotificationInteractor(schedulers, deviceIds, states)

    @Test
    fun dismissedIdsAccumulateInStorageAndReachTheChanges() {
        // Subscribed before the first dismissal so that every emission is recorded; only the
        // latest emission is compared.
        val changes = deviceIds.changes.test()
        interactor.addDismissedId("aml")
        interactor.addDismissedId("campaign")
        // Ids accumulate as a set under KEY_DISMISSED_IDS: the second call adds to the first
        // rather than replacing it.
        assertEquals(setOf("aml", "campaign"), storage.getStringSet("KEY_DISMISSED_IDS", emptySet()))
        assertEquals(setOf("aml", "campaign"), (changes.values().last() as List<*>).toSet())
    }

    @Test
    fun dismissingAndUndismissingANoticeFlipsItsStoredState() {
        val notice = Notice("n1", "Title", "Text", null, dismissable = true, expandable = true, expanded = true)
        // null means no state is stored yet for n1; the two calls then write false and true, in
        // that order.
        assertEquals(null, states.isMuted("n1"))
        interactor.dismissNotification(notice)
        assertEquals(false, states.isMuted("n1"))
        interactor.undismissNotification(notice)
        assertEquals(true, states.isMuted("n1"))
    }
}
