/*
 * Declares, for Retrofit, the HTTP calls of the investment strategy service: lender companies,
 * primary market filters, loans with their counts and statistics, diversification rates, and
 * creating or replacing a strategy. Every call takes the Accept-Language and Authorization header
 * values from its caller and returns a Single of the raw Response. A non-2xx reply therefore
 * arrives as a Response to inspect, while transport or conversion failures error the Single. The
 * four primary market POSTs share the DradaNorBody.Loans body, so one filter object can feed all
 * of them.
 */
package app.invest.strategy

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Single

import com.pritatec.data.invest.model.PrimaryFiltersDO
import com.pritatec.invest.strategy.network.model.automated.DradaNorBody
import com.pritatec.invest.strategy.network.model.automated.DiversificationRatesDO
import com.pritatec.invest.strategy.network.model.automated.InterestAndTermDO
import com.pritatec.invest.strategy.network.model.automated.LenderCompaniesDO
import com.pritatec.invest.strategy.network.model.automated.LoansDO
import com.pritatec.invest.strategy.network.model.automated.NotesCountDO
import com.pritatec.invest.strategy.network.model.automated.StartInvestingResultDO

/**
 * Paths begin with "/", which Retrofit resolves from the host root, dropping any path segment of
 * the base URL.
 */
interface DradaNorApi {

    @GET("/v1/lender-companies")
    fun getLenderCompanies(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String
    ): Single<Response<LenderCompaniesDO>>

    /**
     * Takes the same Loans body type as the note-series and statistics calls below.
     */
    @retrofit2.http.POST("/v1/loans")
    fun postLoans(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @retrofit2.http.Body params: DradaNorBody.Loans
    ): Single<Response<LoansDO>>

    @GET("/v1/filters/primary-market")
    fun getPrimaryFilters(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String
    ): Single<Response<PrimaryFiltersDO>>

    @retrofit2.http.POST("/v1/strategies/diversification-rates")
    fun postDiversificationRates(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @retrofit2.http.Body params: DradaNorBody.Diversification
    ): Single<Response<DiversificationRatesDO>>

    @retrofit2.http.POST("/v1/note-series/primary")
    fun postPrimaryNoteSeries(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @retrofit2.http.Body params: DradaNorBody.Loans
    ): Single<Response<NotesCountDO>>

    @retrofit2.http.POST("/v1/loans/statistics/primary")
    fun postPrimaryLoanStatistics(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @retrofit2.http.Body params: DradaNorBody.Loans
    ): Single<Response<InterestAndTermDO>>

    @retrofit2.http.POST("/v1/note-series/statistics/primary")
    fun postPrimaryNoteSeriesStatistics(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @retrofit2.http.Body params: DradaNorBody.Loans
    ): Single<Response<InterestAndTermDO>>

    @retrofit2.http.POST("/v1/strategies")
    fun postStrategy(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @retrofit2.http.Body params: DradaNorBody.Creation
    ): Single<Response<StartInvestingResultDO>>

    /**
     * Issues a PUT carrying the same full Creation body as postStrategy, and strategyId is
     * URL-encoded into the path segment.
     */
    @PUT("/v1/strategies/{strategyId}")
    fun patchStrategy(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Path("strategyId") strategyId: String,
        @retrofit2.http.Body params: DradaNorBody.Creation
    ): Single<Response<StartInvestingResultDO>>

}
