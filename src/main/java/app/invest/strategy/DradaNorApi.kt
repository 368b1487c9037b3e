package app.invest.strategy

import Jg.Q_2
import Og.f_2
import Og.i
import Og.p_2
import Og.s_2
import Te.o_2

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

    @Og.o_2("/v1/loans")
    fun postLoans(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String,
        @Og.a_2 params: DradaNorBody.Loans
    ): o_2<Q_2<LoansDO>>

    @f_2("/v1/filters/primary-market")
    fun getPrimaryFilters(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String
    ): o_2<Q_2<PrimaryFiltersDO>>

    @Og.o_2("/v1/strategies/diversification-rates")
    fun postDiversificationRates(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String,
        @Og.a_2 params: DradaNorBody.Diversification
    ): o_2<Q_2<DiversificationRatesDO>>

    /**
     * Sends the same Loans body as postLoans, so one filter body can drive the loan list, the
     * note-series count and both statistics calls.
     */
    @Og.o_2("/v1/note-series/primary")
    fun postPrimaryNoteSeries(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String,
        @Og.a_2 params: DradaNorBody.Loans
    ): o_2<Q_2<NotesCountDO>>

    @Og.o_2("/v1/loans/statistics/primary")
    fun postPrimaryLoanStatistics(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String,
        @Og.a_2 params: DradaNorBody.Loans
    ): o_2<Q_2<InterestAndTermDO>>

    /**
     * Shares the InterestAndTermDO response type with postPrimaryLoanStatistics, for note series
     * instead of loans.
     */
    @Og.o_2("/v1/note-series/statistics/primary")
    fun postPrimaryNoteSeriesStatistics(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String,
        @Og.a_2 params: DradaNorBody.Loans
    ): o_2<Q_2<InterestAndTermDO>>

    @Og.o_2("/v1/strategies")
    fun postStrategy(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String,
        @Og.a_2 params: DradaNorBody.Creation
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
        @Og.a_2 params: DradaNorBody.Creation
    ): o_2<Q_2<StartInvestingResultDO>>

}
