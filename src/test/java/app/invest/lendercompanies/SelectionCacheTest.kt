/*
 * Checks how SelectionCache builds its starting filter. Scores, buyback options and loan types are
 * read from the offered primary filter options. Countries and statuses are taken from the lenders
 * passed in, suspended ones included.
 */
package app.invest.lendercompanies

import com.pritatec.data.common.model.CountryModel
import com.pritatec.data.invest.model.BuyBackOption
import com.pritatec.data.invest.model.FilterOptionDO
import com.pritatec.data.invest.model.LCStatus
import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.data.invest.model.LoanType
import com.pritatec.data.invest.model.LoanTypeDO
import com.pritatec.data.invest.model.PrimaryFiltersDO
import com.pritatec.data.invest.model.PritatecRiskScoreDO
import com.pritatec.data.invest.model.PritatecRiskSubScoreDO
import com.pritatec.data.invest.model.PritatecScore
import org.junit.Assert.assertEquals
import org.junit.Test

class SelectionCacheTest {

    /**
     * Builds a lender with id "id-<country>", car loans and buyback WITH; only country and status
     * vary.
     */
    private fun lender(country: String, status: LCStatus) = LenderCompanyDO(
        "id-$country", "Lender $country", CountryModel(country, country), emptyList(), listOf(LoanType.CAR),
        listOf(BuyBackOption.WITH), PritatecRiskScoreDO(PritatecScore.TWO, PritatecRiskSubScoreDO("a", "b", "c", "d")),
        false, false, status, emptyList(), 0.0
    )

    @Test
    fun startingFilterTakesTheOfferedOptionsAndTheLendersCountriesAndStatuses() {
        // Scores, buyback and loan types are offered here; the other six option lists are empty.
        val primary = PrimaryFiltersDO(
            buyback = listOf(FilterOptionDO("yes", "With buyback"), FilterOptionDO("no", "Without")),
            pritatecRiskScore = listOf(FilterOptionDO("1", "1"), FilterOptionDO("10", "10"), FilterOptionDO("sw", "SW")),
            loanType = listOf(FilterOptionDO("car", "Car loans"), FilterOptionDO("boat", "Boats")),
            investmentStructure = emptyList(), loanStatus = emptyList(), pendingPaymentsStatus = emptyList(),
            amortizationMethod = emptyList(), scheduleExtension = emptyList(), lateLoanExposure = emptyList()
        )
        // The third argument is false here; only filterConfig is read.
        val config = SelectionCache(listOf(lender("EE", LCStatus.ACTIVE), lender("LV", LCStatus.SUSPENDED)), primary, false).filterConfig

        // Option ids "1" and "10" become ONE and TEN; "sw" adds nothing to the set.
        assertEquals(setOf(PritatecScore.ONE, PritatecScore.TEN), config.pritatecScores)
        // "yes" and "no" map to WITH and WITHOUT.
        assertEquals(setOf(BuyBackOption.WITH, BuyBackOption.WITHOUT), config.buybackOptions)
        // Only the car type appears, carrying the offered option's label "Car loans"; the boat
        // option does not.
        assertEquals(setOf(LoanTypeDO(LoanType.CAR, "Car loans")), config.loanTypes)
        // The countries of both lenders are included, even the suspended one.
        assertEquals(setOf("EE", "LV"), config.countriesIso)
        // Each lender status appears once.
        assertEquals(setOf(LCStatus.ACTIVE, LCStatus.SUSPENDED), config.statuses)
    }
}
