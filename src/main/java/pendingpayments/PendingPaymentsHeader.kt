package pendingpayments

import androidx.databinding.ObservableField
import app.chart5.ChartModel
import ui.info.InfoModel

/**
 * Keeping `stats` observable lets the summary change without rebuilding the header item.
 */
data class PendingPaymentsHeader(
            val stats: ObservableField<PendingPaymentsStatsModel>,
            val investmentCurrent: String,
            val investmentFinished: String,
            val percentage: String,
            val percentageVisible: Boolean,
            val percentageInfo: InfoModel,
            val interestTitle: String,
            val interestInfo: InfoModel,
            val interest: String,
            val chartModel: ChartModel?
    ) : PendingPaymentsItem()
