package app.portfolio.api2

import app.data.api.ApiRequestTransformer
import app.loans.model.LoansSummaryDO
import app.strategy.api.StrategyApiClient
import com.pritatec.data.session.SessionManager
import io.reactivex.rxjava3.core.Single

/**
 * The loans portfolio summary of one account (GET /v1/accounts/{accountId}/loans-portfolio), as the
 * loans tab and the loans returns screen load it: the access token first, then the request with the
 * current language, unwrapped by the network check.
 */
class PortfolioRepository(
    private val apiClient: StrategyApiClient,
    private val session: SessionManager,
) {

    fun loadPortfolio(accountId: String): Single<LoansSummaryDO> =
        session.accessTokenSingle.flatMap { token ->
            val helper = apiClient.apiHelper
            helper.withNetworkCheck(
                apiClient.apiConfig.getLoansPortfolio(helper.languageCode, ApiRequestTransformer.getBearer(token), accountId)
            )
        }
}
