package app.dispatch3

import app.auth2.UserSession
import app.zalviza.BondsV2Config
import app.bonds.api.BondsApiClient
import app.events.GlobalErrorHandler

/**
 * Holds the four values built by ServiceProvider index 0. It computes nothing itself.
 */
class AppDependencies(
    val apiClient: BondsApiClient,
    val session: UserSession,
    val globalErrorHandler: GlobalErrorHandler,
    val bondsV2Config: BondsV2Config
) : BondRepositoryBase
