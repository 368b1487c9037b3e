/*
 * Holds the loaded state of the loans return screen: the formatted total, the net annual return,
 * the selected month and the chart. Being a data class, it is updated through copy, as the chart
 * mode switch does, and its toString prints a short name in place of the class name.
 */
package app.account.distribution

import app.chart5.ChartModel
import app.chart6.ChartMode
import app.data.mock.SampleDataFixtures
import com.pritatec.loans.ui.returns.details.LoansReturnsDetailsArgs
import java.util.Date
import ui.info.InfoModel

data class LoansReturnContent(
    val total: String,
    val netAnnualReturn: NetAnnualReturnState,
    val monthSelected: MonthSelectedState,
    val chart: ChartUiState
) : LoansFilterValue() {

    override fun toString(): String =
        "Content(total=$total, netAnnualReturn=$netAnnualReturn, monthSelected=$monthSelected, chart=$chart)"

    companion object {
        /**
         * The sample reads the first fixture account, so loading this class throws if that fixture
         * list is empty.
         */
        init {
            // Sample content, built once when the class is loaded
            LoansReturnContent(
                total = "€ 2 674.08",
                netAnnualReturn = NetAnnualReturnState(
                    "10.90%",
                    InfoModel("", "")
                ),
                monthSelected = MonthSelectedState(
                    "February 2024",
                    "€ 74.08",
                    null,
                    LoansReturnsDetailsArgs(
                        SampleDataFixtures.activeAccountResponse.accounts.first(),
                        Date()
                    )
                ),
                chart = ChartUiState(
                    ChartModel(
                        emptyList<Any>(),
                        100.0,
                        {},
                        null,
                        null,
                        null
                    ),
                    ChartMode.TWELVE,
                    false,
                    {}
                )
            )
        }
    }
}
