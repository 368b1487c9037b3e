package data.portfolio

import app.auth2.UserSession
import app.events.GlobalErrorHandler
import df.b_2 as CompletableChain
import hf.f_2 as MapObservable
import app.strategies.api.StrategyApiHolder
import com.pritatec.data.session.SessionManager

class PortfolioRepository(
    val apiClient: StrategyApiHolder,
    val session: UserSession,
    val errorHandler: GlobalErrorHandler
) {

    fun enablePortfolio(portfolioId: String): CompletableChain {
        // session must be a SessionManager; any other UserSession throws ClassCastException here.
        val tokenSingle = (session as SessionManager).accessTokenSingle
        // The request is built on the token single, then wrapped with ErrorMapper mode 6 for
        // failures.
        val request = CompletableChain(8, tokenSingle, PortfolioAction(this, portfolioId, 0))
        return CompletableChain(5, request, ErrorMapper(this, 6))
    }

    fun disablePortfolio(portfolioId: String): CompletableChain {
        val tokenSingle = (session as SessionManager).accessTokenSingle
        val request = CompletableChain(8, tokenSingle, PortfolioAction(this, portfolioId, 5))
        return CompletableChain(5, request, ErrorMapper(this, 10))
    }

    fun getPortfolioList(): MapObservable {
        val tokenSingle = (session as SessionManager).accessTokenSingle
        // ErrorMapper mode 5 here turns the token into the list request and handles no error; mode
        // 7 then handles failures through UiHelpers.
        val request = MapObservable(tokenSingle, ErrorMapper(this, 5), 0)
        return MapObservable(request, ErrorMapper(this, 7), 3)
    }

    /**
     * The strategy with this id (PortfolioAction mode 2, GET /v2/strategies/{strategyId}), as the
     * strategy edit screen loads it; failures go to the global handler (ErrorMapper mode 8).
     */
    fun fetchStrategy(strategyId: String): MapObservable {
        val tokenSingle = (session as SessionManager).accessTokenSingle
        val request = MapObservable(tokenSingle, PortfolioAction(this, strategyId, 2), 0)
        return MapObservable(request, ErrorMapper(this, 8), 3)
    }

    /** The strategy list under the name the strategy edit screen reads it by. */
    @get:JvmName("portfolioList")
    val portfolioList: MapObservable get() = getPortfolioList()
}
