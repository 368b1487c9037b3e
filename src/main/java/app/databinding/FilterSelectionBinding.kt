/*
 * Fills a filter overview row using the views and mViewModel inherited from
 * StrategyOverviewItemBinding. The type's title resource goes to titleView, the names of the
 * selected variants to valueView, and underline to the divider's visibility. It registers no
 * observables, so a later change to a variant's selected flag appears only after invalidateAll
 * sets 0x2 and executeBindings runs again.
 */
package app.databinding

import app.ui.common.setTextResource
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.view.VisibilityUtils as BoolBindingAdapter
import app.filter.binding.EvlaRexVariant
import com.pritatec.data.invest.model.LCAdvancedFilterType
import com.pritatec.data.invest.model.titleRes

public class FilterSelectionBinding public constructor(
    bindingComponent: androidx.databinding.DataBindingComponent,
    root: View,
    rootLayout: ConstraintLayout,
    titleView: TextView,
    valueView: TextView,
    divider: View
) : app.databinding.StrategyOverviewItemBinding(bindingComponent, root, rootLayout, titleView, valueView, divider) {
    /**
     * Checked with mask 0x3; invalidateAll replaces the whole value with 0x2.
     */
    public var dirtyFlags: Long = 0

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * No observable is registered, so field changes never mark the row dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // mViewModel is the parent binding's variable. A null value or type gives title resource
        // 0, and underline falls back to false.
        val jFilterOverviewUiModel = mViewModel
        var jFilterOverviewUiModelGroup: LCAdvancedFilterType? = null
        var jFilterOverviewUiModelGroup2: Int = 0
        var jFilterOverviewUiModelIsUnderline: Boolean = false
        var jFilterOverviewUiModelSelected: Set<EvlaRexVariant>? = null
        if (dirtyFlags and 0x3L != 0L) {
            jFilterOverviewUiModelGroup = jFilterOverviewUiModel?.type
            jFilterOverviewUiModelSelected = jFilterOverviewUiModel?.variants
            jFilterOverviewUiModelIsUnderline = jFilterOverviewUiModel?.underline ?: false
            jFilterOverviewUiModelGroup2 = jFilterOverviewUiModelGroup?.titleRes() ?: 0
        }
        // Example: variants A selected, B not and C selected give "A, C", in the set's iteration
        // order.
        if (dirtyFlags and 0x3L != 0L) {
            (mBindingComponent as androidx.databinding.DataBindingComponent).a()
            setTextResource(titleView, jFilterOverviewUiModelGroup2)
            // Shows the checked options as a comma separated list
            valueView.text = jFilterOverviewUiModelSelected!!
                .filter { it.selected.get() }
                .joinToString(", ") { it.option.name }
            BoolBindingAdapter.setVisibleOrGone(divider, jFilterOverviewUiModelIsUnderline)
        }
    }

    public companion object {
        /**
         * Maps one view id to binding index 4, and is filled once when the companion is first
         * initialized.
         */
        @JvmField
        public val viewsWithIds: SparseIntArray = SparseIntArray()

        init {
            viewsWithIds.put(2131362094, 4)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
