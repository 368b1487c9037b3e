/*
 * Calls SessionRequestService.b with the service and intent, passes its result or the caught
 * exception to SessionRequestService.a, then stops the service.
 */
package torbetix.session

import android.content.Intent
import android.util.Log
import com.torbetix.access.checkout.session.api.SessionRequestService
import kotlinx.coroutines.CoroutineScope

class SessionRetrieveLambda(private val service: SessionRequestService,
    private val intent: Intent
) {
    suspend fun CoroutineScope.invoke() {
        try {
            val result = SessionRequestService.b(service, intent)
            SessionRequestService.a(service, result, null)
        } catch (ex: Exception) {
            Log.e(javaClass.simpleName, "Failed to retrieve session", ex)
            SessionRequestService.a(service, null, ex)
        }

        // Reached after success or a handled failure, so the service stops either way unless a
        // throws inside the catch.
        Log.d(javaClass.simpleName, "service stopped self")
        service.stopSelf()
    }
}
