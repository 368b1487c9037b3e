package app.invest.strategy

import retrofit2.Response as Q_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import io.reactivex.rxjava3.core.Single as o_2

import com.pritatec.data.invest.model.PrimaryFiltersDO
import com.pritatec.invest.strategy.network.model.automated.DradaNorBody
import com.pritatec.invest.strategy.network.model.automated.DiversificationRatesDO
import com.pritatec.invest.strategy.network.model.automated.InterestAndTermDO
import com.pritatec.invest.strategy.network.model.automated.LenderCompaniesDO
import com.pritatec.invest.strategy.network.model.automated.LoansDO
import com.pritatec.invest.strategy.network.model.automated.NotesCountDO
import com.pritatec.invest.strategy.network.model.automated.StartInvestingResultDO

/**
 * Every method takes the language and the authorization token as its first two arguments, under
 * the Accept-Language and Authorization names, so callers supply both on each call.
 */
interface DradaNorApi {

    @f_2("/v1/lender-companies")
    fun getLenderCompanies(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String
    ): o_2<Q_2<LenderCompaniesDO>>

    @retrofit2.http.POST("/v1/loans")
    fun postLoans(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String,
        @retrofit2.http.Body params: DradaNorBody.Loans
    ): o_2<Q_2<LoansDO>>

    @f_2("/v1/filters/primary-market")
    fun getPrimaryFilters(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String
    ): o_2<Q_2<PrimaryFiltersDO>>

    @retrofit2.http.POST("/v1/strategies/diversification-rates")
    fun postDiversificationRates(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String,
        @retrofit2.http.Body params: DradaNorBody.Diversification
    ): o_2<Q_2<DiversificationRatesDO>>

    /**
     * Sends the same Loans body as postLoans, so one filter body can drive the loan list, the
     * note-series count and both statistics calls.
     */
    @retrofit2.http.POST("/v1/note-series/primary")
    fun postPrimaryNoteSeries(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String,
        @retrofit2.http.Body params: DradaNorBody.Loans
    ): o_2<Q_2<NotesCountDO>>

    @retrofit2.http.POST("/v1/loans/statistics/primary")
    fun postPrimaryLoanStatistics(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String,
        @retrofit2.http.Body params: DradaNorBody.Loans
    ): o_2<Q_2<InterestAndTermDO>>

    /**
     * Shares the InterestAndTermDO response type with postPrimaryLoanStatistics, for note series
     * instead of loans.
     */
    @retrofit2.http.POST("/v1/note-series/statistics/primary")
    fun postPrimaryNoteSeriesStatistics(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String,
        @retrofit2.http.Body params: DradaNorBody.Loans
    ): o_2<Q_2<InterestAndTermDO>>

    @retrofit2.http.POST("/v1/strategies")
    fun postStrategy(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String,
        @retrofit2.http.Body params: DradaNorBody.Creation
    ): o_2<Q_2<StartInvestingResultDO>>

    /**
     * Sends the same Creation body as postStrategy, aimed at the existing strategy whose id is
     * passed as strategyId.
     */
    @p_2("/v1/strategies/{strategyId}")
    fun patchStrategy(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String,
        @s_2("strategyId") strategyId: String,
        @retrofit2.http.Body params: DradaNorBody.Creation
    ): o_2<Q_2<StartInvestingResultDO>>

}
