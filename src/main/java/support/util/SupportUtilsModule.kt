package support.util

import android.content.Context

/**
 * One of the dagger module instances that App hands to AppComponent (R8 merged several modules into
 * this class, told apart by kind); App also gives kind 19 to the data-binding currency formatter.
 * The providers built from it keep no state of it.
 */
class SupportUtils(@JvmField val kind: Int) {
    companion object {
        /** Queues the upload of the push token ([token] may be null) through the work manager. */
        @JvmStatic
        fun enqueueTokenUpload(context: Context, token: String?) =
            scheduleNotificationTokenUpdate(context, token)
    }
}
