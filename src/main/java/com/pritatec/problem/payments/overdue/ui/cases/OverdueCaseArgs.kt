package com.pritatec.problem.payments.overdue.ui.cases

import com.pritatec.data.common.model.CountryModel
import com.pritatec.data.common.model.Currency
import com.pritatec.data.model.OverdueCaseDO
import com.pritatec.data.model.OverdueTableDO
import kotlinx.serialization.Serializable

/**
 * Both serialization mechanisms are implemented, so every nested type must be kotlinx-serializable
 * and also java.io.Serializable at runtime.
 */
@Serializable
internal data class OverdueCaseArgs(
    val lenderCompanyId: String,
    val tableResponse: OverdueTableDO.Case,
    val updatesResponse: OverdueCaseDO.Company,
    val toolbarTitle: String,
    val toolbarSubtitle: String
) : java.io.Serializable {
    companion object {
        /**
         * Builds a fixed sample from hardcoded values. The total overdue equals principal plus
         * interest: 190 + 35 = 225 USD. Both nested parts share loanId ABC123 and progress 75.0.
         */
        fun createFake() = OverdueCaseArgs(
            lenderCompanyId = "228",
            tableResponse = OverdueTableDO.Case(
                loanId = "ABC123",
                principalAmountOverdue = Currency(value = 190.0, code = "USD"),
                interestAmountOverdue = Currency(value = 35.0, code = "USD"),
                totalAmountOverdue = Currency(value = 225.0, code = "USD"),
                lenderCompanyProgress = 75.0,
                lenderCompanyName = "Example Lender Company",
                lenderCompanyGroupName = "Example Lender Group",
                country = CountryModel("United States", "US"),
                loanLink = null
            ),
            updatesResponse = OverdueCaseDO.Company(
                loanId = "ABC123",
                lenderCompanyProgressCurrent = 75.0,
                lenderCompanyProgressRequired = 90.0,
                lenderCompanyRequiredDate = "2022",
                lenderCompanyReportDate = "2023",
            ),
            toolbarTitle = "Sample Lender",
            toolbarSubtitle = "LLC MKK “Sample Finance”"
        )
    }
}
