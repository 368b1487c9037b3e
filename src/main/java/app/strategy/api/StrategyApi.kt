package app.strategy.api

import app.data.api.WrappedResponse
import app.loans.model.LoansSummaryDO
import java.util.HashMap
import retrofit2.Response as Q_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import io.reactivex.rxjava3.core.Single as o_2

interface StrategyApi {

    @WrappedResponse
    @f_2("/v1/accounts/{accountId}/loans-portfolio")
    fun getLoansPortfolio(
        @i("Accept-Language") language: String,
        @i("Authorization") formatToken: String,
        @s_2("accountId") accountId: String
    ): o_2<Q_2<LoansSummaryDO>>

    /**
     * body maps string keys to Int values. The result is typed Void, so callers get no payload
     * back.
     */
    @p_2("/v1/strategies/{portfolioId}")
    fun updateStrategyPortfolio(
        @i("Accept-Language") language: String,
        @i("Authorization") formatToken: String,
        @s_2("portfolioId") portfolioId: String,
        @a_2 body: HashMap<String, Int>
    ): o_2<Q_2<Void>>
}
