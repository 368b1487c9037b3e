/*
 * Declares Retrofit GET endpoints for account and strategy portfolios, their distribution
 * breakdowns, and grouped views of one distribution entry. Each call takes a language header and
 * an Authorization header sent as given, and returns an RxJava Single of the raw Response. Account
 * endpoints splice a raw suffix directly after a fixed path word through an encoded type
 * parameter. Strategy endpoints are addressed by portfolio id alone.
 */
package app.portfolio.api

import com.pritatec.data.account.model.investment.PortfolioDO
import com.pritatec.data.account.model.investment.PortfolioDetailsDO
import com.pritatec.data.account.model.investment.PortfolioDistributionGroupDO
import com.pritatec.data.invest.model.StrategyPortfolioDO
import com.pritatec.data.invest.model.StrategyPortfolioDetailsDO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Single

interface PortfolioApi {

    /**
     * Because type is encoded=true, its slashes are kept unescaped and no separator is added
     * before it. For example, account 42 with type "/x" yields /v2/accounts/42/portfolio/x, while
     * accountId itself is percent-encoded.
     */
    @GET("/v2/accounts/{accountId}/portfolio{type}")
    fun getAccountPortfolio(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Path("accountId") accountId: String,
        @Path(encoded = true, value = "type") type: String
    ): Single<Response<PortfolioDO>>

    @GET("/v2/strategies/{portfolioId}")
    fun getStrategyPortfolio(
        @Header("Accept-Language") language: String, @Header("Authorization") token: String,
        @Path("portfolioId") portfolioId: String
    ): Single<Response<StrategyPortfolioDO>>

    @GET("/v1/strategies/{portfolioId}/portfolio-distributions")
    fun getStrategyPortfolioDetails(
        @Header("Accept-Language") language: String, @Header("Authorization") token: String,
        @Path("portfolioId") portfolioId: String
    ): Single<Response<StrategyPortfolioDetailsDO>>

    /**
     * Retrofit escapes all four path values, so a slash inside distributionName, id or groupBy
     * stays inside its own segment instead of adding a new one.
     */
    @GET("/v1/strategies/{portfolioId}/portfolio-distributions/{distributionName}/{id}/{groupBy}")
    fun getPortfolioDistributionGroup(
        @Header("Accept-Language") language: String, @Header("Authorization") token: String,
        @Path("portfolioId") portfolioId: String,
        @Path("distributionName") distributionName: String,
        @Path("id") id: String,
        @Path("groupBy") groupBy: String
    ): Single<Response<PortfolioDistributionGroupDO>>

    /**
     * This is the same grouping as the strategy call, but under an account. Type follows
     * "portfolio-distributions" directly, so account 42 with type "/x" gives
     * /v2/accounts/42/portfolio-distributions/x/{distributionName}/{id}/{groupBy}.
     */
    @GET("/v2/accounts/{accountId}/portfolio-distributions{type}/{distributionName}/{id}/{groupBy}")
    fun getAccountPortfolioDistributionGroup(
        @Header("Accept-Language") language: String, @Header("Authorization") token: String,
        @Path("accountId") accountId: String,
        @Path("distributionName") distributionName: String,
        @Path("id") id: String,
        @Path("groupBy") groupBy: String,
        @Path(encoded = true, value = "type") type: String
    ): Single<Response<PortfolioDistributionGroupDO>>


    /**
     * This uses the same encoded type suffix as getAccountPortfolio, placed after
     * "portfolio-distributions" instead.
     */
    @GET("/v2/accounts/{accountId}/portfolio-distributions{type}")
    fun getAccountPortfolioDistributions(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Path("accountId") accountId: String,
        @Path(encoded = true, value = "type") type: String
    ): Single<Response<PortfolioDetailsDO>>
}
