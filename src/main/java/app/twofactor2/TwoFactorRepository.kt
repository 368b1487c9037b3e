/*
 * Holds the two-factor API client, session and global error handler that SmsTwoFactorToggle reads
 * through its owner. The client type is app.twofactor.TwoFactorRepository under an alias.
 */
package app.twofactor2

import app.auth2.UserSession
import app.events.GlobalErrorHandler
import app.twofactor.TwoFactorRepository as TwoFactorApiClient

class TwoFactorRepository(
    apiClient: TwoFactorApiClient,
    session: UserSession,
    globalErrorHandler: GlobalErrorHandler
) {
    val apiClient: TwoFactorApiClient = apiClient
    val session: UserSession = session
    val globalErrorHandler: GlobalErrorHandler = globalErrorHandler
}
