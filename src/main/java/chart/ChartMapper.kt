package chart

import app.chart5.Label
import com.pritatec.data.account.model.distribution.time.ProfitTimeDistributionDO
import java.util.Date

/**
 * Maps a profit time distribution to what its chart shows: the label under each bar and the
 * height of each guide line.
 */
interface ChartMapper {
    fun createAxisLabel(profitTimeDistributionDO: Date, position: Int): Label

    fun getLineRatio(profitTimeDistributionDO: ProfitTimeDistributionDO, line: ChartLine): Double
}
