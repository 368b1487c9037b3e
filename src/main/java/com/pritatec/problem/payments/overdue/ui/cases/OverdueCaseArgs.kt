/*
 * Bundles the arguments for one overdue case: the lender company id, that company's case row from
 * the overdue table, its expected-recovery update and two toolbar strings. It is marked for both
 * kotlinx.serialization and java.io serialization, so it can be encoded either way, and the
 * companion builds a fixed sample.
 */
package com.pritatec.problem.payments.overdue.ui.cases

import com.pritatec.data.common.model.CountryModel
import com.pritatec.data.common.model.Currency
import com.pritatec.data.model.OverdueCaseDO
import com.pritatec.data.model.OverdueTableDO
import kotlinx.serialization.Serializable

/**
 * lenderCompanyId appears three times, here and in both nested objects, and the constructor does
 * not check that they agree; createFake sets all three to 228.
 */
@Serializable
data class OverdueCaseArgs(
    val lenderCompanyId: String,
    val tableResponse: OverdueTableDO.Case,
    val updatesResponse: OverdueCaseDO.Company,
    val toolbarTitle: String,
    val toolbarSubtitle: String
) : java.io.Serializable {
    /**
     * createFake takes no input and returns a new instance on each call.
     */
    companion object {
        /**
         * Builds a fixed sample from hardcoded values. The total equals recovered plus in recovery:
         * 190 + 35 = 225 USD, with 75 % recovered; recovery is expected from 75 to 90 % in 2022-2023.
         */
        fun createFake() = OverdueCaseArgs(
            lenderCompanyId = "228",
            tableResponse = OverdueTableDO.Case(
                lenderCompanyId = "228",
                recoveredAmount = Currency(amount = 190.0, currency = "USD"),
                inRecoveryAmount = Currency(amount = 35.0, currency = "USD"),
                totalAmount = Currency(amount = 225.0, currency = "USD"),
                recoveredPercent = 75.0,
                lenderCompanyTitle = "Example Lender Group",
                lenderCompanySubtitle = "Example Lender Company",
                country = CountryModel("United States", "US"),
                temporaryCaseSinceSerializable = null
            ),
            updatesResponse = OverdueCaseDO.Company(
                lenderCompanyId = "228",
                expectedRecoveryFrom = 75.0,
                expectedRecoveryTo = 90.0,
                expectedRecoveryYearFrom = "2022",
                expectedRecoveryYearTo = "2023",
            ),
            toolbarTitle = "Sample Lender",
            toolbarSubtitle = "LLC MKK “Sample Finance”"
        )
    }
}
