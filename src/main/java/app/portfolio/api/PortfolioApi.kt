package app.portfolio.api

import com.pritatec.data.account.model.investment.PortfolioDO
import com.pritatec.data.account.model.investment.PortfolioDetailsDO
import com.pritatec.data.account.model.investment.PortfolioDistributionGroupDO
import com.pritatec.data.invest.model.StrategyPortfolioDO
import com.pritatec.data.invest.model.StrategyPortfolioDetailsDO
import retrofit2.Response as Q_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i
import retrofit2.http.Path as s_2
import io.reactivex.rxjava3.core.Single as o_2

interface PortfolioApi {

    /**
     * {type} follows "portfolio" with no slash, so any separator must be part of the type value.
     * An empty type ends the path at "portfolio".
     */
    @f_2("/v2/accounts/{accountId}/portfolio{type}")
    fun getAccountPortfolio(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String,
        @s_2("accountId") accountId: String,
        @s_2(encoded = true, value = "type") type: String
    ): o_2<Q_2<PortfolioDO>>

    @f_2("/v2/strategies/{portfolioId}")
    fun getStrategyPortfolio(
        @i("Accept-Language") language: String, @i("Authorization") token: String,
        @s_2("portfolioId") portfolioId: String
    ): o_2<Q_2<StrategyPortfolioDO>>

    @f_2("/v1/strategies/{portfolioId}/portfolio-distributions")
    fun getStrategyPortfolioDetails(
        @i("Accept-Language") language: String, @i("Authorization") token: String,
        @s_2("portfolioId") portfolioId: String
    ): o_2<Q_2<StrategyPortfolioDetailsDO>>

    /**
     * The strategy variant uses v1 and has no {type} slot, unlike the account variant below.
     */
    @f_2("/v1/strategies/{portfolioId}/portfolio-distributions/{distributionName}/{id}/{groupBy}")
    fun getPortfolioDistributionGroup(
        @i("Accept-Language") language: String, @i("Authorization") token: String,
        @s_2("portfolioId") portfolioId: String,
        @s_2("distributionName") distributionName: String,
        @s_2("id") id: String,
        @s_2("groupBy") groupBy: String
    ): o_2<Q_2<PortfolioDistributionGroupDO>>

    /**
     * Same {type} rule as getAccountPortfolio, here right after "portfolio-distributions". The
     * parameter comes last although its slot comes before the other slots in the path.
     */
    @f_2("/v2/accounts/{accountId}/portfolio-distributions{type}/{distributionName}/{id}/{groupBy}")
    fun getAccountPortfolioDistributionGroup(
        @i("Accept-Language") language: String, @i("Authorization") token: String,
        @s_2("accountId") accountId: String,
        @s_2("distributionName") distributionName: String,
        @s_2("id") id: String,
        @s_2("groupBy") groupBy: String,
        @s_2(encoded = true, value = "type") type: String
    ): o_2<Q_2<PortfolioDistributionGroupDO>>


    /**
     * Follows the {type} rule of getAccountPortfolio: any separator belongs inside the value.
     */
    @f_2("/v2/accounts/{accountId}/portfolio-distributions{type}")
    fun getAccountPortfolioDistributions(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String,
        @s_2("accountId") accountId: String,
        @s_2(encoded = true, value = "type") type: String
    ): o_2<Q_2<PortfolioDetailsDO>>
}
