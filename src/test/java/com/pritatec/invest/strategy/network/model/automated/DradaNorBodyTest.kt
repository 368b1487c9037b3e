/*
 * Checks the request bodies that a DradaNorCreationModel builds for one financial instrument. The
 * model holds two lenders: "notes" with NOTES and no schedule extension, and "claims" with CLAIMS
 * and schedule extension, each with a filter of one value per list. The statistics and count
 * bodies keep only the lenders of the requested instrument and carry over the filter values each
 * lender accepts. They take the interest and term bounds from the optional range, which must not
 * be blocked.
 */
package com.pritatec.invest.strategy.network.model.automated

import app.invest.lendercompanies.AdvancedLenderFilter
import app.wiring.EvlaRexConfig
import com.pritatec.data.common.model.CountryModel
import com.pritatec.data.invest.model.BuyBackOption
import com.pritatec.data.invest.model.LCStatus
import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.data.invest.model.LoanType
import com.pritatec.data.invest.model.PritatecRiskScoreDO
import com.pritatec.data.invest.model.PritatecRiskSubScoreDO
import com.pritatec.data.invest.model.PritatecScore
import com.pritatec.data.user.model.FinancialInstrument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DradaNorBodyTest {

    /**
     * The lenders are otherwise identical; only the id, the schedule-extension flag and the
     * instruments vary.
     */
    private fun lender(id: String, scheduleExtension: Boolean, vararg instruments: FinancialInstrument) = LenderCompanyDO(
        id, "Lender $id", CountryModel("EE", "EE"), emptyList(), listOf(LoanType.CAR), listOf(BuyBackOption.WITH),
        PritatecRiskScoreDO(PritatecScore.TWO, PritatecRiskSubScoreDO("a", "b", "c", "d")),
        false, scheduleExtension, LCStatus.ACTIVE, instruments.toList(), 0.0
    )

    /**
     * One value per criterion, so each assert can tell which list a body field came from.
     */
    private fun filter(id: String) = AdvancedLenderFilter(
        id, listOf("current"), listOf("annuity"), emptyList(), listOf("car"), emptyList(), listOf("with"),
        listOf("extended"), listOf("late_15")
    )

    private fun model(interestAndTerm: DradaNorCreationModel.InterestAndTerm? = null): DradaNorCreationModel {
        val notes = lender("notes", scheduleExtension = false, FinancialInstrument.NOTES)
        val claims = lender("claims", scheduleExtension = true, FinancialInstrument.CLAIMS)
        val lcs = DradaNorCreationModel.LCs.Item(
            setOf(notes, claims), EvlaRexConfig(emptySet(), emptySet(), emptySet(), emptySet(), emptySet()),
            setOf(filter("notes"), filter("claims"))
        )
        val input = DradaNorCreationModel.Input(lenderCompanies = lcs, interestAndTerm = interestAndTerm)
        // claimsAvailable is false, yet the CLAIMS body below is still built with the claims
        // lender.
        return DradaNorCreationModel(input, claimsAvailable = false)
    }

    @Test
    fun statisticsBodyKeepsTheLendersOfTheInstrumentWithTheFiltersTheyCanUse() {
        val body = model().toLoanStatisticsDradaNorBody(FinancialInstrument.NOTES)

        val params = body.lenderCompanies.single()
        assertEquals("notes", params.id)
        assertEquals(listOf("current"), params.loanStatuses)
        assertEquals(listOf("annuity"), params.amortizationMethods)
        // no range in the filter: the bounds go out empty; no schedule-extension filter at this lender
        assertNull(params.minLtv)
        assertNull(params.maxApr)
        assertNull(params.scheduleExtension)
        // The notes lender keeps its late-loan exposure, unlike the claims lender in the count
        // body.
        assertEquals(listOf("late_15"), params.lateLoanExposure)
        assertNull(body.minInterest)
        assertNull(body.currencies)
    }

    @Test
    fun countBodySendsTheInterestAndTermRangeAndRefusesABlockedOne() {
        // The first argument is the blocked flag, as the copy below shows. 9.0 becomes the body's
        // minInterest and 24 its maxTerm.
        val range = DradaNorCreationModel.InterestAndTerm(false, 9.0, 14.0, 3, 24, null)
        val body = model(range).toLoanCountDradaNorBody(FinancialInstrument.CLAIMS)
        assertEquals(listOf("claims"), body.lenderCompanies.map { it.id })
        // The claims lender allows schedule extension, so the filter's value is kept here.
        assertEquals(listOf("extended"), body.lenderCompanies.single().scheduleExtension)
        assertNull(body.lenderCompanies.single().lateLoanExposure)
        assertEquals(9.0, body.minInterest!!, 0.0)
        assertEquals(24, body.maxTerm)

        val blocked = range.copy(blocked = true)
        try {
            model(blocked).toLoanCountDradaNorBody(FinancialInstrument.CLAIMS)
            // Thrown inside the try but not an IllegalArgumentException, so it escapes the catch
            // and fails the test.
            throw AssertionError("a blocked range must not become a body")
        } catch (expected: IllegalArgumentException) {
        }
    }
}
