/*
 * Binds an investment header to chart, title, summary, forecast and item text views, reading the
 * inherited header property. Changes arrive in two ways: invalidateAll marks a full rebind (0x4),
 * and onFieldChange marks 0x1 when the observed item field fires. executeBindings re-registers
 * that field on each pass. It applies header-wide values only under mask 0x6 and item-derived
 * values under mask 0x7, so an item change alone refreshes only the item texts and the description
 * visibility.
 */
package app.ui.binding3

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.invest.ui2.InvestUiUtils
import app.chart5.ChartModel
import app.ui.common.UiComponents
import app.ui.info.InfoIcon
import app.ui.view.VisibilityUtils
import com.pritatec.core.ui.chart.ChartView

class InvestmentChartBinding(dataBindingComponent: androidx.databinding.DataBindingComponent, view: View, chartView: ChartView, barrierFill: ConstraintLayout, titleView: TextView, discountSummaryView: TextView, discountView: TextView, fillView: TextView, summaryTitleInterestRate: TextView, summaryTitleView: TextView, summaryView: TextView) : BuyStatus(dataBindingComponent, view, chartView, barrierFill, titleView, discountSummaryView, discountView, fillView, summaryTitleInterestRate, summaryTitleView, summaryView) {
    /**
     * Bit 0x1 marks an item field change and 0x4 a full rebind. executeBindings ORs 0x8/0x10 and
     * 0x20/0x40 into its local copy to record which branch ran.
     */
    var mDirtyFlags: Long = 0L
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Local id 0 is the item ObservableField registered in executeBindings. Only its property
        // id 0 sets bit 0x1 and returns true; every other notification is ignored.
        if (localFieldId == 0) {
            observable as ObservableField<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var chartMissing = false
        var chartVisible = false
        var chartData: ChartModel? = null
        var description: String? = null
        var title: String? = null
        var subtitle: String? = null
        var summaryText: String? = null
        var summaryInfo: InfoIcon? = null
        var summaryMarginDp = 0
        var forecastVisible = false
        var forecastText: String? = null
        var forecastInfo: InfoIcon? = null
        var itemTitle: String? = null
        var itemSubtitle: String? = null
        var itemInfo: InfoIcon? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val header = header
        if (dirtyFlags and 0x7L != 0L) {
            val itemField = header?.item
            chartData = header?.chart
            // Re-registering slot 0 on each pass moves the listener to the current header's item
            // field, so changes on a replaced field no longer trigger rebinds.
            updateRegistration(0, itemField)
            val item = itemField?.get()
            chartMissing = chartData == null
            // Bit 0x10 records a missing chart, bit 0x8 a present one
            dirtyFlags = dirtyFlags or (if (chartMissing) 0x10L else 0x8L)
            val itemDescription = item?.description
            itemInfo = item?.titleInfo
            itemSubtitle = item?.subtitle
            itemTitle = item?.title
            // After invalidateAll, dirtyFlags 0x4 matches 0x6, so the chart shows whenever
            // chartData is non-null. After an item change alone (0x1), chartVisible stays false,
            // but the chart views are not touched either.
            chartVisible = dirtyFlags and 0x6L != 0L && chartData != null
            if (dirtyFlags and 0x6L != 0L) {
                var forecastValue: String? = null
                var summaryFormat: String? = null
                var summaryValue: String? = null
                if (header != null) {
                    forecastValue = header.forecastValue
                    summaryInfo = header.summaryInfo
                    forecastVisible = header.forecastVisible
                    subtitle = header.subtitle
                    title = header.title
                    summaryFormat = header.summaryFormat
                    forecastInfo = header.forecastInfo
                    summaryValue = header.summaryValue
                }
                // The marker bits 64 and 32 only record which forecast branch ran. The summary top
                // margin is 8 dp when the forecast is visible and 16 dp when it is hidden.
                dirtyFlags = dirtyFlags or (if (forecastVisible) 64L else 32L)
                // The forecast string resource serves as a format pattern with forecastValue as
                // its single argument. summaryFormat from the header plays the same role for
                // summaryValue.
                forecastText = String.format(forecastTextView.resources.getString(2132018546), forecastValue)
                summaryMarginDp = if (forecastVisible) 8 else 16
                summaryText = String.format(summaryFormat!!, summaryValue)
            }
            description = itemDescription
        }

        // The item description is hidden when the chart is missing, or when a chart is present but
        // the description is null. When no item-related bit is dirty, the flag stays false.
        var descriptionHidden = dirtyFlags and 0x8L != 0L && description == null
        if (dirtyFlags and 0x7L != 0L) {
            if (chartMissing) {
                descriptionHidden = true
            }
        } else {
            descriptionHidden = false
        }

        if (dirtyFlags and 0x6L != 0L) {
            VisibilityUtils.setVisibleOrGone(chart, chartVisible)
            // The dimension is read as a float and widened to Double for setChart. The chart model
            // is passed only when it is non-null.
            val chartSpace = chart.resources.getDimension(2131166042).toDouble()
            if (chartData != null) {
                chart.setChart(chartData, chartSpace)
            }
            h5.k_2.B(headerTitleView, title)
            h5.k_2.B(headerSubtitleView, subtitle)
            val summaryTarget: View = summaryTextView
            // Converts the chosen dp margin to pixels for this view and writes it back through its
            // layout params. The cast requires the summary view's params to be MarginLayoutParams.
            val topMargin = UiComponents.viewDpToPx(summaryTarget, summaryMarginDp)
            val params = summaryTarget.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = topMargin.toInt()
            summaryTarget.layoutParams = params
            InvestUiUtils.setTextWithInfoIcon(summaryTextView, summaryText, summaryInfo)
            VisibilityUtils.setVisibleOrGone(forecastTextView, forecastVisible)
            InvestUiUtils.setTextWithInfoIcon(forecastTextView, forecastText, forecastInfo)
        }

        if (dirtyFlags and 0x7L != 0L) {
            h5.k_2.B(itemDescriptionView, description)
            VisibilityUtils.setInvisible(itemDescriptionView, descriptionHidden)
            h5.k_2.B(itemSubtitleView, itemSubtitle)
            InvestUiUtils.setTextWithInfoIcon(itemTitleView, itemTitle, itemInfo)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * Maps seven view ids to binding indexes 9 through 15.
         */
        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(2131363793, 9)
            sparseIntArray.put(2131362529, 10)
            sparseIntArray.put(2131362531, 11)
            sparseIntArray.put(2131362532, 12)
            sparseIntArray.put(2131362808, 13)
            sparseIntArray.put(2131362810, 14)
            sparseIntArray.put(2131362811, 15)
        }
    }
}
