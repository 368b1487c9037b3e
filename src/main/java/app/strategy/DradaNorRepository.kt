package app.strategy

import app.data.api.ApiRequestTransformer
import app.invest.strategy.StrategyRepository
import app.events.GlobalErrorHandler
import app.invest.strategy.StrategyApi
import app.auth2.UserSession
import app.functions.FunctionAdapter as MappingFunction
import com.pritatec.data.session.SessionManager
import com.pritatec.invest.strategy.network.model.automated.DradaNorBody
import hf.f_2
import storage.KeyValueStorage

/**
 * session must be a SessionManager, because every request method casts it before fetching the
 * access token.
 */
class DradaNorRepository(
    val storage: KeyValueStorage,
    val apiClient: StrategyApi,
    val session: UserSession,
    val globalErrorHandler: GlobalErrorHandler,
) : DiversificationRepository {
    // Mode 0 chains the request onto the access token, mode 3 resumes with the error mapper on failure
    override fun loadStrategy(): f_2 = (session as SessionManager).let { sessionManager ->
        f_2(
            f_2(sessionManager.getAccessTokenSingle(), MappingFunction(StrategyRequest(this, 1), 19), 0),
            MappingFunction(StrategyRequest(this, 2), 20),
            3
        )
    }

    /**
     * Same token-then-request chain as loadStrategy. Failures map through StrategyRequest case 3.
     */
    override fun submitLoansStrategy(body: DradaNorBody.Loans): f_2 =
        (session as SessionManager).let { sessionManager ->
            f_2(
                f_2(sessionManager.getAccessTokenSingle(), MappingFunction(AutomatedLoansRequest(this, body, 0), 21), 0),
                MappingFunction(StrategyRequest(this, 3), 23),
                3
            )
        }

    /**
     * Posts this body to the diversification-rates endpoint with the access token. Failures map through
     * StrategyRequest case 0.
     */
    override fun submitDiversificationStrategy(body: DradaNorBody.Diversification): f_2 =
        (session as SessionManager).let { sessionManager ->
            f_2(
                f_2(
                    sessionManager.getAccessTokenSingle(),
                    MappingFunction(
                        { token: Any? ->
                            (apiClient as StrategyRepository).let {
                                it.apiHelper.withNetworkCheck(
                                    it.api.postDiversificationRates(it.apiHelper.latinCode(), ApiRequestTransformer.bearer(token as String), body)
                                )
                            }
                        },
                        17
                    ),
                    0
                ),
                MappingFunction(StrategyRequest(this, 0), 18),
                3
            )
        }

    /**
     * Sends the edited automated strategy (the creation body) to the strategy with this id, with the access token, as
     * the strategy edit screen saves it; failures map through StrategyRequest's last case.
     */
    fun updateStrategy(strategyId: String, body: DradaNorBody.Creation): f_2 =
        (session as SessionManager).let { sessionManager ->
            f_2(
                f_2(
                    sessionManager.getAccessTokenSingle(),
                    MappingFunction(
                        { token: Any? ->
                            (apiClient as StrategyRepository).let {
                                it.apiHelper.withNetworkCheck(
                                    it.api.patchStrategy(it.apiHelper.latinCode(), ApiRequestTransformer.bearer(token as String), strategyId, body)
                                )
                            }
                        },
                        11
                    ),
                    0
                ),
                MappingFunction(StrategyRequest(this, 7), 26),
                3
            )
        }

    /**
     * Posts the new automated strategy (the creation body) with the access token, as the creation
     * flow's confirmation step sends it; failures map as the edit's do.
     */
    fun createStrategy(body: DradaNorBody.Creation): f_2 =
        (session as SessionManager).let { sessionManager ->
            f_2(
                f_2(
                    sessionManager.getAccessTokenSingle(),
                    MappingFunction(
                        { token: Any? ->
                            (apiClient as StrategyRepository).let {
                                it.apiHelper.withNetworkCheck(
                                    it.api.postStrategy(it.apiHelper.latinCode(), ApiRequestTransformer.bearer(token as String), body)
                                )
                            }
                        },
                        11
                    ),
                    0
                ),
                MappingFunction(StrategyRequest(this, 7), 26),
                3
            )
        }

    /** Same token-then-request chain as loadStrategy, for the lender companies; failures map through case 4. */
    override fun fetchMatchOffers(): f_2 = (session as SessionManager).let { sessionManager ->
        f_2(
            f_2(sessionManager.getAccessTokenSingle(), MappingFunction(StrategyRequest(this, 6), 24), 0),
            MappingFunction(StrategyRequest(this, 4), 25),
            3
        )
    }
}
