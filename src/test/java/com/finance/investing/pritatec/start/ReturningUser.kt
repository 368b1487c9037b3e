package com.finance.investing.pritatec.start

import android.app.Application
import api.ApiUrlProvider
import app.session.LoggedInBackend
import server.registerWithDeposit

/**
 * A returning user, as the app stores one (the start's -Dpin option and the main screen's tests): the backend
 * stand-in is started and the app's base URL pointed at it (a host name: App's TrustKit takes no IP address);
 * ann@example.com registers with a 100 EUR deposit, logs in through the app's login presenter and sets [pin],
 * which leaves the refresh token and the PIN-encrypted key in the app's credentials, then the access token is dropped
 * as after a restart. With [pin] null the user stays logged in instead (an access token, no PIN).
 */
fun returningUser(app: Application, pin: String?): LoggedInBackend = appBackend(app).apply {
    // The login type reads the device's key store for a biometric key.
    AndroidKeyStoreStandIn.install()
    storage.putString(ApiUrlProvider.KEY_API_URL, "http://localhost:${server.port}/")
    if (pin == null) {
        signIn("ann@example.com", 100.0)
    } else {
        server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        logIn("ann@example.com", "correct-horse")
        session.setPinCode(pin).blockingFirst()
        session.setAccessToken("")
    }
}

/** The fixture over the app's own files: the session and settings (`<pkg>_preferences`), the credentials (`<pkg>_credentials`). */
fun appBackend(app: Application) = LoggedInBackend(app.packageName + "_preferences", app.packageName + "_credentials")
