package app.dispatch3

import app.auth2.UserSession
import app.zalviza.BondsV2Config
import app.bonds.api.BondsApiClient
import app.events.GlobalErrorHandler
import app.data.api.ApiRequestTransformer
import com.pritatec.bonds.network.model.BondAvailableDO
import com.pritatec.bonds.network.model.BondDetailsDO
import com.pritatec.bonds.network.model.BondIdentifier
import com.pritatec.data.session.SessionManager
import io.reactivex.rxjava3.core.Single

/**
 * Holds the four values built by ServiceProvider index 0. It computes nothing itself.
 */
class AppDependencies(
    val apiClient: BondsApiClient,
    val session: UserSession,
    val globalErrorHandler: GlobalErrorHandler,
    val bondsV2Config: BondsV2Config
) : BondRepositoryBase {
    /** Asks for the access token, loads both lists (BondsLoader kind 2); a failure goes through the global error handler. */
    @Suppress("UNCHECKED_CAST")
    override fun getAllAvailableBondsV2(accountId: String): Single<List<BondAvailableDO>> =
        (session as SessionManager).accessTokenSingle
            .flatMap { BondsLoader(this, accountId, 2).invoke(it) as Single<List<BondAvailableDO>> }
            .onErrorResumeNext { globalErrorHandler.handleSingleError(it) }

    /** Asks for the access token, loads the bond (V1 by ISIN, V2 by bond id); a failure goes through the global error handler. */
    override fun getBondDetails(identifier: BondIdentifier): Single<BondDetailsDO> =
        (session as SessionManager).accessTokenSingle
            .flatMap { token ->
                val transformer = apiClient.requestTransformer
                val language = transformer.getLanguageCode()
                val bearer = ApiRequestTransformer.bearer(token)
                when (identifier) {
                    is BondIdentifier.V1 -> transformer.withNetworkCheck(apiClient.apiClient.getBondDetailsV1(language, bearer, identifier.isin))
                        .map { BondDetailsDO.from(it) }
                    is BondIdentifier.V2 -> transformer.withNetworkCheck(apiClient.apiClient.getBondDetailsV2(language, bearer, identifier.bondId))
                        .map { BondDetailsDO.from(it) }
                }
            }
            .onErrorResumeNext { globalErrorHandler.handleSingleError(it) }
}
