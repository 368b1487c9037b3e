package account.ui.mapping

import chart.ChartLine
import chart.ChartType
import org.junit.Assert.assertEquals
import org.junit.Test

class ProfitChartCalculatorTest {

    @Test
    fun guideLinesSitAtEqualStepsBelowTheCeiledMaximum() {
        // 12.3 ceils to 14, the next multiple of the two steps of a return chart.
        assertEquals(14.0, ProfitChartCalculator.computeLineRatio(12.3, ChartType.MY_RETURN, ChartLine.TOP), 0.0)
        assertEquals(7.0, ProfitChartCalculator.computeLineRatio(12.3, ChartType.MY_RETURN, ChartLine.MIDDLE), 0.0)
        // 2500 rounds at its leading power of 1000: 3000 / 2 = 1500 is not a whole step, so 4000.
        assertEquals(4000.0, ProfitChartCalculator.computeLineRatio(2500.0, ChartType.MY_RETURN, ChartLine.TOP), 0.0)
        // A zero maximum still spreads the overdue chart's three steps over 3.
        assertEquals(1.0, ProfitChartCalculator.computeLineRatio(0.0, ChartType.OVERDUE, ChartLine.DOWN), 0.0)
    }

    @Test(expected = IllegalArgumentException::class)
    fun downLineIsOnlyDrawnOnTheOverdueChart() {
        ProfitChartCalculator.computeLineRatio(10.0, ChartType.MY_RETURN, ChartLine.DOWN)
    }
}
