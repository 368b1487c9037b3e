package app.chart6

import androidx.databinding.ObservableBoolean
import app.chart5.Label
import java.util.Date

/** A bar of the chart: finished, current or a gray placeholder. */
sealed class ChartItem {
    abstract val label: Label?
    abstract val selected: ObservableBoolean
    abstract val date: Date
}
