/*
 * Bundles one API client, user session and global error handler as read-only properties.
 */
package app.di2

import app.bonds.api.BondsApiClient
import app.auth2.UserSession
import app.events.GlobalErrorHandler

class AppDependencies(
    val apiClient: BondsApiClient,
    val session: UserSession,
    val globalErrorHandler: GlobalErrorHandler,
)
