/*
 * Fills a strategy overview card from the inherited viewModel: amounts and labels as text, a
 * progress model, and three drawable tints taken from the progress style. This class registers no
 * observables, and onFieldChange always returns false, so updates come through invalidateAll. That
 * sets bit 0x2, and executeBindings then reads every value once and pushes it to the views. The
 * pending and unavailable rows are shown or hidden according to whether the matching amount is
 * non-zero.
 */
package app.databinding

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import com.pritatec.core.ui.progress.StrategyProgressModel
import com.pritatec.core.ui.progress.StrategyProgressView
import app.ui.binding.VisibilityBindings
import compat.ResourceCompat as ColorResolver
import app.util.TextViewExtensions

class StrategyOverviewBinding3(bindingComponent: androidx.databinding.DataBindingComponent, root: View, available: TextView,
        availableLabel: TextView, date: TextView, fee: TextView, nameLayout: ConstraintLayout,
        noteView: TextView, progressView: StrategyProgressView, statusView: TextView, total: TextView,
        totalLabel: TextView, unavailable: TextView, unavailableLabel: TextView
) : StrategyDetailBinding(bindingComponent, root, available, availableLabel, date, fee,
        nameLayout, noteView, progressView, statusView, total, totalLabel, unavailable, unavailableLabel) {

    @JvmField
    var mDirtyFlags: Long = 0L

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val currentDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
            currentDirtyFlags
        }
        val viewModel = this.viewModel
        // 0x3 covers the full-rebind bit 0x2 and bit 0x1; either one reruns every read and write
        // below.
        val viewModelDirtyFlags = dirtyFlags and 0x3L

        var viewModelStatusText: String? = null
        var viewModelOneTotalLabel: String? = null
        var viewModelTotalText: String? = null
        var viewModelStatusModel: StrategyProgressModel? = null
        var viewModelOneLabel: String? = null
        var viewModelNoteText: String? = null
        var viewModelUnavailableText: String? = null
        var stringFormatInvestmentCount: String? = null
        var viewModelStatusModelStyleAvailableColor = 0
        var viewModelStatusModelStyleCashOutColor = 0
        var viewModelStatusModelStyleUnavailableColor = 0
        var hasPending = false
        var hasUnavailable = false

        if (viewModelDirtyFlags != 0L) {
            // With a null viewModel every value keeps its default: null text, colour 0, count 0
            // and both visibility flags false.
            var investmentCount = 0
            if (viewModel != null) {
                investmentCount = viewModel.investmentCount
                viewModelTotalText = viewModel.totalText
                viewModelOneTotalLabel = viewModel.oneTotalLabel
                viewModelUnavailableText = viewModel.unavailableText
                viewModelNoteText = viewModel.noteText
                viewModelStatusModel = viewModel.statusModel
                viewModelOneLabel = viewModel.oneLabel
                viewModelStatusText = viewModel.statusText
            }
            // The label is formatted even without a view model, so it then shows the count 0. The
            // format string comes from the totalLabel view's resources.
            stringFormatInvestmentCount = String.format(totalLabel.resources.getString(2132019159), investmentCount)

            val viewModelStatusModelStyle = viewModelStatusModel?.style
            val pendingCurrency = viewModelStatusModel?.pending
            val unavailableCurrency = viewModelStatusModel?.unavailable

            if (viewModelStatusModelStyle != null) {
                viewModelStatusModelStyleUnavailableColor = viewModelStatusModelStyle.unavailableColor
                viewModelStatusModelStyleAvailableColor = viewModelStatusModelStyle.availableColor
                viewModelStatusModelStyleCashOutColor = viewModelStatusModelStyle.cashOutColor
            }

            // A missing model, currency or amount counts as 0.0. Example: a pending amount of 12.5
            // makes hasPending true, which shows date and fee; 0.0 hides both as gone.
            val viewModelStatusModelPendingAmount = pendingCurrency?.amount ?: 0.0
            val viewModelStatusModelUnavailableAmount = unavailableCurrency?.amount ?: 0.0
            hasPending = viewModelStatusModelPendingAmount != 0.0
            hasUnavailable = viewModelStatusModelUnavailableAmount != 0.0
        }
        if (viewModelDirtyFlags != 0L) {
            mBindingComponent.a()
            // Each tint wraps a single colour resolved through ColorResolver for that view. When
            // the style is missing, the colour passed in is 0.
            this.available.setCompoundDrawableTintList(
                ColorStateList.valueOf(ColorResolver.getColor(this.available, viewModelStatusModelStyleAvailableColor)))
            TextViewExtensions.setText(this.availableLabel, viewModelOneLabel)
            mBindingComponent.a()
            this.date.setCompoundDrawableTintList(
                ColorStateList.valueOf(ColorResolver.getColor(this.date, viewModelStatusModelStyleCashOutColor)))
            VisibilityBindings.setVisibleOrGone(this.date, hasPending)
            TextViewExtensions.setText(this.fee, viewModelTotalText)
            VisibilityBindings.setVisibleOrGone(this.fee, hasPending)
            TextViewExtensions.setText(this.amountLabel, viewModelNoteText)
            // Skipped for a null model, so the progress view keeps whatever model it already had.
            if (viewModelStatusModel != null) {
                this.progressView.setModel(viewModelStatusModel)
            }
            TextViewExtensions.setText(this.feeView, viewModelStatusText)
            TextViewExtensions.setText(this.total, viewModelOneTotalLabel)
            TextViewExtensions.setText(this.totalLabel, stringFormatInvestmentCount)
            mBindingComponent.a()
            this.unavailable.setCompoundDrawableTintList(
                ColorStateList.valueOf(ColorResolver.getColor(this.unavailable, viewModelStatusModelStyleUnavailableColor)))
            // The unavailable amount and its label share hasUnavailable, so they are shown or
            // hidden together.
            VisibilityBindings.setVisibleOrGone(this.unavailable, hasUnavailable)
            TextViewExtensions.setText(this.unavailableLabel, viewModelUnavailableText)
            VisibilityBindings.setVisibleOrGone(this.unavailableLabel, hasUnavailable)
        }
    }

    companion object {

        /**
         * Filled once when the class loads, pairing three view ids with the binding indices 12, 13
         * and 14.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131363789, 12)
            sViewsWithIds.put(2131362272, 13)
            sViewsWithIds.put(2131363375, 14)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
