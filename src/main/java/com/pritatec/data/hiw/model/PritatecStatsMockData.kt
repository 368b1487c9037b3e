/*
 * Supplies one fixed PritatecStatsDO instance with euro amounts and mostly zero counts.
 */
package com.pritatec.data.hiw.model

import com.pritatec.data.common.model.Currency

object PritatecStatsMockData {

    /**
     * The rate list here is empty, so interestOf returns 0.0 for every strategy type. The private
     * list is set by its constructor name, not by its JSON key.
     */
    val EUR = PritatecStatsDO(
        activeLegalEntitiesCount = 0,
        activeLenderCountryCount = 0,
        totalInvestedAmount = Currency(1.0, "EUR"),
        totalEarnedInterestAmount = Currency(10.0, "EUR"),
        totalOriginatedLoanCount = 0,
        totalInvestorCount = 0,
        countriesWithInvestorsCount = 10,
        pritatecStrategyLast30dAvgCashOutTimeHours = 10.0,
        primaryMarketLoanCount = 0,
        secondaryMarketLoanCount = 0,
        pritatecAvgInterests = emptyList(),
        loanInterestRateRange = InterestRateRange(0.0, 0.0),
        fees = Fees(Currency(0.5, "EUR"))
    )
}
