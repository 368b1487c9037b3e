/*
 * Builds a chart UI state with ChartUiFactory from three monthly profit points in twelve-month
 * mode and checks how bars map to months. The factory pads the chart to twelve bars with gray
 * placeholders before the data. Each placeholder is labelled through the MM/yyyy DateFormatter,
 * and the factory hands the tapped bar's month to the selection callback. Every string resource
 * resolves to the same text, so only dates and bar positions can tell the bars apart.
 */
package app.account.distribution

import account.ui.mapping.DateFormatter
import account.ui.mapping.ProfitChartCalculator
import app.chart6.ChartMode
import app.chart6.GrayItem
import app.loans.model.LoansSummaryDO
import app.pritatec.support.CurrencyFormatter
import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.account.model.AccountStatus
import com.pritatec.data.account.model.distribution.time.ProfitTimeDistributionDO
import com.pritatec.data.account.model.distribution.time.TimeDistributionDO
import com.pritatec.data.account.model.returns.NetAnnualReturnDO
import com.pritatec.data.common.model.Currency
import org.junit.Assert.assertEquals
import org.junit.Test
import theme.StringResources
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ChartUiFactoryTest {

    private fun month(index: Int): Date = Calendar.getInstance().apply {
        // clear resets every Calendar field, time and zone included, so each Date is exactly
        // midnight on the first of its month and compares equal to the date the chart reports
        // back.
        clear()
        set(2024, index, 1)
    }.time

    private fun eur(amount: Double) = Currency(amount, "EUR")

    @Test
    fun tappingABarSelectsTheMonthThatBarShows() {
        val strings = object : StringResources {
            override fun getString(id: Int) = "text"
        }
        val dates = DateFormatter("MM/yyyy", Locale.ROOT)
        val factory = ChartUiFactory(
            dates, ProfitChartCalculator(dates, dates, strings),
            CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.GERMANY)), strings
        )
        // Calendar months are zero-based, so indexes 0 to 2 are the year's first three months.
        val months = (0..2).map { month(it) }
        val distribution = ProfitTimeDistributionDO(
            "0", months.first(), months.last(), "month", eur(2.0),
            months.mapIndexed { i, date -> TimeDistributionDO(date, eur(i + 1.0), eur(1.0)) }
        )
        val account = AccountDO("0", Date(), "EUR", eur(100.0), AccountStatus.ACTIVE)
        // Set by the final lambda below to whatever date the chart reports as selected.
        var selected: Date? = null

        val content = factory.createChartUiState(
            account, LoansSummaryDO(eur(0.0), eur(0.0), eur(0.0), eur(0.0), eur(6.0)), NetAnnualReturnDO(1.0, null),
            distribution, false, ChartMode.TWELVE, {}, months.last(), { selected = it }
        )

        // Twelve bars: nine gray placeholders, then the three months; bar 10 is the second month.
        assertEquals(12, content.chart.model.items.size)
        // Each placeholder is labelled with its own month: the leftmost is eleven months before March.
        assertEquals("04/2023", (content.chart.model.items[0] as GrayItem).label!!.text)
        // Indexes 0 to 8 are placeholders and 9 to 11 the three months, so index 10 must report
        // months[1].
        content.chart.model.onSelected(10)
        assertEquals(months[1], selected)
    }
}
