/*
 * Binds a multiple-choice form row that shows its current selections as a list under a title, with
 * a divider set from the item's line settings. A change to the item's selectedValues field arrives
 * through onFieldChange as bit 0x1, and invalidateAll sets 0x4, which every mask includes.
 * executeBindings reads and clears the bits under the lock. It then refreshes the divider and
 * title only for 0x2 or 0x4, and the list and visibilities for any bit.
 */
package app.forms.ui

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView
import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceModel
import app.adapter.diff.TextItemAdapter
import app.bonds.ui.BondUtils
import app.databinding.fields.NonNullObservableField
import app.form.MultipleChoice
import androidx.databinding.DataBindingComponent
import app.ui.common.ViewDensity as UiComponents
import app.ui.common.WalletComposables
import com.pritatec.core.ui.chart.UntouchableRecyclerView

class SelectedValuesBindingImpl constructor(bindingComponent: DataBindingComponent?, root: View, divider: View, rootLayout: ConstraintLayout, chartList: UntouchableRecyclerView?, titleView: TextView?, subtitleView: TextView?) : ChartListBinding(bindingComponent, root, divider, rootLayout, chartList, titleView, subtitleView) {
    /**
     * Replaces pending bits with 0x4, which both 0x7 and 0x6 include.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Only slot 0 is used, for selectedValues; any other slot or fieldId reports no change.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeItemSelectedValues((observable as NonNullObservableField<*>?), fieldId)
        }
        return false
    }

    private fun onChangeItemSelectedValues(ItemSelectedValues: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Remove pending changes
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val item: MultipleChoice? = this.item
        var selectedValues: List<MultipleChoiceModel>? = null
        var title: String? = null
        var marginDp = 0
        var emptyFlag = 0
        var bottomVisible: Boolean
        var isEmptyInt: Int
        var hasValues: Boolean
        if (dirtyFlags and 0x7L != 0L) {
            // Divider and title data are read only under 0x6, so after a selection-only change
            // (0x1) they keep their previous view state.
            val dividerFlags = dirtyFlags and 0x6L
            val dividerMarginDp: Int
            if (dividerFlags != 0L) {
                val bottomLine: Boolean
                if (item != null) {
                    bottomLine = item.bottomLine
                    title = item.title
                    bottomVisible = item.bottomVisible
                } else {
                    title = null
                    bottomLine = false
                    bottomVisible = false
                }
                if (dividerFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (bottomLine) 16L else 8L
                }
                // bottomLine true gives the divider a 0dp start margin and false gives 16dp; the
                // divider's visibility follows bottomVisible instead.
                dividerMarginDp = if (bottomLine) 0 else 16
            } else {
                title = null
                dividerMarginDp = 0
                bottomVisible = false
            }
            // Unlike the divider data, the selections are re-read and re-registered on every pass
            // that has any bit set.
            val itemSelectedValues: NonNullObservableField<*>?
            if (item != null) {
                itemSelectedValues = item.selectedValues
            } else {
                itemSelectedValues = null
            }
            updateRegistration(0, itemSelectedValues)
            if (itemSelectedValues != null) {
                selectedValues = itemSelectedValues.r() as List<MultipleChoiceModel>?
            }
            // Example: two selections give size 2, so hasValues is true and emptyFlag stays 0. A
            // null field or an empty list gives size 0, emptyFlag 1 and hasValues false.
            val size: Int
            if (selectedValues != null) {
                size = selectedValues.size
            } else {
                size = 0
            }
            hasValues = size != 0
            if (size == 0) {
                emptyFlag = 1
            }
            isEmptyInt = emptyFlag
            marginDp = dividerMarginDp
        } else {
            selectedValues = null
            hasValues = false
            isEmptyInt = 0
            bottomVisible = false
        }
        if (0x6L and dirtyFlags != 0L) {
            val divider: View = this.divider
            val marginStart = UiComponents.viewDpToPx(divider, marginDp)
            val layoutParams = divider.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = marginStart.toInt()
            divider.layoutParams = layoutParams
            BondUtils.setVisibleOrGone(this.divider, bottomVisible)
            WalletComposables.setTextIfChanged(this.titleView, title)
            WalletComposables.setTextIfChanged(this.descriptionView, title)
        }
        if (dirtyFlags and 0x7L != 0L) {
            val chartList: RecyclerView = this.chartList
            val adapter = chartList.adapter
            // A null list, for example with a null item, is submitted as an empty one.
            val displayItems = selectedValues.orEmpty().map { it.toAdapterItem() }
            // An existing TextItemAdapter is reused. Otherwise a new one is created, filled and
            // installed, replacing whatever adapter the list had, so the first pass sets the
            // adapter up.
            if (adapter is TextItemAdapter) {
                adapter.submitList(displayItems)
            } else {
                val textItemAdapter = TextItemAdapter(TextItemAdapter.diffCallback)
                textItemAdapter.submitList(displayItems)
                chartList.adapter = textItemAdapter
            }
            // Visibility depends only on emptiness. With selections, the list and description show
            // and the title hides; with none, only the title shows.
            BondUtils.setVisibleOrGone(this.chartList, hasValues)
            BondUtils.setVisibleOrGone(this.titleView, isEmptyInt != 0)
            BondUtils.setVisibleOrGone(this.descriptionView, hasValues)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            this.put(2131362895, 5)
        }
    }

    /**
     * Pending bits, cleared under synchronized(this) at the start of each executeBindings.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
