package support.util

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TokenUploadTest {

    @Test
    fun aNewTokenUploadCancelsThePendingOne() {
        val context = RuntimeEnvironment.getApplication()
        // Work runs on an executor that never starts it; the work manager's own steps run in order on
        // one background thread (its database refuses the main thread).
        val configuration = Configuration.Builder().setExecutor { }
            .setTaskExecutor(Executors.newSingleThreadExecutor()).build()
        WorkManager.initialize(context, configuration)

        SupportUtils.enqueueTokenUpload(context, "first-token")
        SupportUtils.enqueueTokenUpload(context, null)

        val infos = WorkManager.getInstance(context).getWorkInfosByTag("NotificationTokenWorker.TAG").get()
        assertEquals(2, infos.size)
        assertEquals(1, infos.count { it.state == WorkInfo.State.CANCELLED })
        assertEquals(1, infos.count { !it.state.isFinished })
    }
}
