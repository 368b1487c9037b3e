/*
 * Holds the chart screen's local selection: the selected month, a chart mode defaulting to TWELVE,
 * and two nullable distributions that start out empty.
 */
package app.account.distribution

import androidx.databinding.ObservableField
import app.chart6.ChartMode
import app.databinding.fields.NonNullObservableField
import com.pritatec.data.account.model.distribution.time.ProfitTimeDistributionDO

data class LocalState(
    val monthSelected: ObservableField<Any?> = ObservableField(),
    val chartMode: NonNullObservableField<ChartMode> = NonNullObservableField(ChartMode.TWELVE),
    var distribution12: ProfitTimeDistributionDO? = null,
    var distribution24: ProfitTimeDistributionDO? = null
)
