package app.account.distribution

import app.chart6.ChartMode
import java.util.Date

/**
 * The loans return chart's two callbacks, built on first use by DistributionViewModel's lazy fields: kind 0 the
 * month selection (a bar tap), any other kind the 12 / 24 month switch.
 */
class FormatterProvider(val viewModel: DistributionViewModel, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val onMonthSelected: (Date?) -> Unit = { date -> viewModel.localState.monthSelected.set(date) }
        val onModeSelected: (ChartMode) -> Unit = { mode -> LoansReturnCallbacks(viewModel, 1).invoke(mode) }
        return if (kind == 0) onMonthSelected else onModeSelected
    }
}
