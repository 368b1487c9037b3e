/*
 * Keeps an AppComponent and a kind number; config holds the same component whatever the kind.
 */
package session.handler

import app.injection.AppComponent

class SessionHandlerHolder(sessionRequestHandlerConfig: AppComponent, @JvmField val kind: Int) {

    @JvmField
    val config: AppComponent

    init {
        // Both kinds keep the same config.
        when (kind) {
            1 -> config = sessionRequestHandlerConfig
            else -> config = sessionRequestHandlerConfig
        }
    }
}
