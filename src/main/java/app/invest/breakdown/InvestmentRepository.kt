/*
 * Builds the account and portfolio requests that the breakdown screens subscribe to. Each method
 * starts from the session's access-token single and wraps it in two nested f_2 values. The inner
 * one pairs the token with a FunctionAdapter around the request for that method. The outer one
 * pairs the inner value with a FunctionAdapter around an ErrorMapper. The repository passes itself
 * into each fetcher and error mapper, so those helpers depend on this instance's constructor
 * dependencies.
 */
package app.invest.breakdown

import app.auth2.UserSession
import app.binding6.StatsHelper
import app.chip.AccountType
import app.data.api.ApiRequestTransformer
import app.events.GlobalErrorHandler
import app.functions.FunctionAdapter as TaggedFunction
import app.functions.FunctionAdapter as BreakdownFunction
import app.invest.breakdown2.DistributionMapper
import app.portfolio.api.PortfolioApiClient
import com.pritatec.data.session.SessionManager
import hf.f_2

class InvestmentRepository(
    val apiClient: PortfolioApiClient,
    val session: UserSession,
    val globalErrorHandler: GlobalErrorHandler,
    val statsMapper: DistributionMapper,
    val loanStatusMapper: StatsHelper
){
    // Each request waits for the access token, runs the request (mode 0) and maps errors (mode 3).
    fun getAccountOverview(accountId: String, type: AccountType): f_2 {
        // The cast requires the injected session to be a SessionManager at runtime, or a
        // ClassCastException is thrown before any request is built. The same holds for every
        // method here.
        val accessToken = (session as SessionManager).getAccessTokenSingle()
        // InvestmentsFetcher receives this repository, the id, the account type and a selector (1
        // here, 0 in getAccountDetails, 2 in getPortfolioOverview). Only that selector and the
        // adapter tags tell the three fetch methods apart.
        val request = f_2(accessToken, TaggedFunction(InvestmentsFetcher(this, accountId, type, 1), 28), 0)
        return f_2(request, TaggedFunction(ErrorMapper(this, 1), 29), 3)
    }

    fun getAccountDetails(accountId: String, type: AccountType): f_2 {
        val accessToken = (session as SessionManager).getAccessTokenSingle()
        val request = f_2(accessToken, TaggedFunction(InvestmentsFetcher(this, accountId, type, 0), 23), 0)
        return f_2(request, TaggedFunction(ErrorMapper(this, 0), 24), 3)
    }

    fun getPortfolioOverview(portfolioId: String, type: AccountType): f_2 {
        val accessToken = (session as SessionManager).getAccessTokenSingle()
        // BreakdownFunction and TaggedFunction are the same FunctionAdapter class imported under
        // two aliases, so switching aliases changes nothing.
        val request = f_2(accessToken, BreakdownFunction(InvestmentsFetcher(this, portfolioId, type, 2), 5), 0)
        return f_2(request, BreakdownFunction(ErrorMapper(this, 5), 6), 3)
    }

    fun getPortfolioStats(portfolioId: String): f_2 {
        val accessToken = (session as SessionManager).getAccessTokenSingle()
        // Stats are the strategy portfolio itself (GET /v2/strategies/{portfolioId}), through the same
        // token-then-request-then-error-mapping chain.
        val request = f_2(accessToken, TaggedFunction({ token: Any? ->
            apiClient.requestTransformer.transform(apiClient.service.getStrategyPortfolio(
                apiClient.requestTransformer.defaultHeader(), ApiRequestTransformer.authorization(token as String), portfolioId))
        }, 25), 0)
        // Unlike the other methods, the request step here is an inline lambda. It casts the
        // emitted token to String, so a non-String token fails with a ClassCastException inside
        // the chain.
        return f_2(request, BreakdownFunction(ErrorMapper(this, 2), 4), 3)
    }
}
