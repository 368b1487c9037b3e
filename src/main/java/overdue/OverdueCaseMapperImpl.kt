package overdue

import account.ui.mapping.DateFormatter
import app.pritatec.support.CurrencyFormatter
import chart.ChartMapper
import com.pritatec.data.model.OverdueCaseDO
import com.pritatec.data.model.OverdueTableDO
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseArgs
import theme.StringResources

/**
 * The overdue screen's formatters (OverdueHandler reads them to build the header, heading and graph) and
 * its case rows: bar dates use the loan date formatter, axis labels the short month, bubbles month and year.
 */
class OverdueCaseMapperImpl(
    val currencyFormatter: CurrencyFormatter,
    val chartMapper: ChartMapper,
    loanDateFormatter: DateFormatter,
    val monthYearFormatter: DateFormatter,
    monthFormatter: DateFormatter,
    val strings: StringResources,
) {
    val amountFormatter: DateFormatter = loanDateFormatter
    val monthShortFormatter: DateFormatter = monthFormatter

    /**
     * One row of the ongoing or temporary list; the company's recovery data is the entry of [details]
     * with the case's lender id (none known gives a company without an expected range).
     */
    fun toUiModel(case: OverdueTableDO.Case, details: OverdueCaseDO): OverdueListElementUiModel {
        val company = details.companies.firstOrNull { it.lenderCompanyId == case.lenderCompanyId }
            ?: OverdueCaseDO.Company(case.lenderCompanyId, null, null, null, null)
        return OverdueListElementUiModel(
            companyTitle = case.lenderCompanyTitle,
            companyLegalName = case.lenderCompanySubtitle,
            countryCode = case.country.code,
            moneyAmount = currencyFormatter.formatCurrencyAmount(case.inRecoveryAmount),
            args = OverdueCaseArgs(
                lenderCompanyId = case.lenderCompanyId,
                tableResponse = case,
                updatesResponse = company,
                toolbarTitle = case.lenderCompanyTitle,
                toolbarSubtitle = case.lenderCompanySubtitle,
            ),
        )
    }
}
