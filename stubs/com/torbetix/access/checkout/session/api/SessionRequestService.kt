// Stand-in for the card tokenisation SDK (renamed package com.torbetix; not served here): the service that turns card details into a session.
// No tokenisation server can be reached here, so a request fails (the card is not tokenised, nothing is paid) unless a test sets the session to hand out.
package com.torbetix.access.checkout.session.api

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.torbetix.access.checkout.client.api.exception.AccessCheckoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import torbetix.session.SessionRetrieveLambda

class SessionRequestService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    /** Each request runs the app's session retrieval off the main thread; it stops the service when done. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            CoroutineScope(Dispatchers.IO).launch {
                with(SessionRetrieveLambda(this@SessionRequestService, intent)) { invoke() }
            }
        }
        return START_NOT_STICKY
    }

    companion object {
        const val ACTION_SESSION_RESPONSE = "com.torbetix.access.checkout.session.RESPONSE"

        @Volatile
        private var issuedSession: String? = null

        /** Sets the session that requests are answered with (a test's own call); null makes them fail again. */
        @JvmStatic
        fun setIssuedSession(session: String?) {
            issuedSession = session
        }

        /** Requests a session for the card details in the intent's "request" extra. */
        @JvmStatic
        fun b(service: SessionRequestService, intent: Intent): String {
            requireNotNull(intent.getSerializableExtra("request")) { "No session request given" }
            return issuedSession ?: throw AccessCheckoutException("The card tokenisation service is not available")
        }

        /** Broadcasts the session, or the failure, back to the app within the process. */
        @JvmStatic
        fun a(service: SessionRequestService, session: Any?, error: Exception?) {
            val response = Intent(ACTION_SESSION_RESPONSE)
            session?.let { response.putExtra("response", it.toString()) }
            error?.let { response.putExtra("error", it) }
            LocalBroadcastManager.getInstance(service).sendBroadcast(response)
        }
    }
}
