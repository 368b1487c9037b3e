/*
 * Binds one disabled filter row from filterItem: its type's title resource goes to titleView, its
 * variant's option name to subtitleView, and its underline flag to the indicator's visibility. No
 * observable is registered and onFieldChange always returns false, so the row refreshes only when
 * invalidateAll sets 0x2 and executeBindings runs.
 */
package app.databinding

import app.ui.common.setTextResource
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.ui.view.VisibilityUtils as BoolBindingAdapter
import app.filter.binding.DisabledFilter
import app.filter.binding.EvlaRexVariant
import app.ui.common.TextBindings
import com.pritatec.data.invest.model.LCAdvancedFilterType
import com.pritatec.data.invest.model.titleRes

class FilterOptionItemBinding public constructor(
    bindingComponent: androidx.databinding.DataBindingComponent,
    root: View,
    public val rootLayout: ConstraintLayout,
    public val titleView: TextView,
    public val subtitleView: TextView,
    public val indicatorView: View
) : ViewDataBinding(bindingComponent, root, ZERO_INDEX) {
    /**
     * Tested with mask 0x3; invalidateAll replaces the whole value with 0x2.
     */
    public var dirtyFlags: Long = 0

    public var filterItem: DisabledFilter? = null

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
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
     * No field is observed, so every call reports no change.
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
        // A null filterItem, type or variant leaves title resource 0, a null subtitle and a false
        // indicator flag, since underline also defaults to false.
        val filterItem = this.filterItem
        var jFilterItemGroup1: LCAdvancedFilterType? = null
        var jFilterItemGroup: Boolean = false
        var jFilterItemSelected: EvlaRexVariant? = null
        var jName0: Int = 0
        var jName: String? = null
        // Both blocks test the same mask, so values are read and applied in the same pass.
        if (dirtyFlags and 0x3L != 0L) {
            jFilterItemGroup1 = filterItem?.type
            jFilterItemGroup = filterItem?.underline ?: false
            jFilterItemSelected = filterItem?.variant
            jName0 = jFilterItemGroup1?.titleRes() ?: 0
            jName = jFilterItemSelected?.option?.name
        }
        if (dirtyFlags and 0x3L != 0L) {
            (mBindingComponent as androidx.databinding.DataBindingComponent).a()
            setTextResource(titleView, jName0)
            TextBindings.setTextIfChanged(subtitleView, jName)
            BoolBindingAdapter.setVisibleOrGone(indicatorView, jFilterItemGroup)
        }
    }

    companion object {
        /** Inflates lc_advanced_filter_disabled_item (the mapper's layout of this binding); DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): FilterOptionItemBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.lc_advanced_filter_disabled_item, root, attachToRoot)
        /**
         * Passed to ViewDataBinding as the local field count, so this binding has no observable
         * slots.
         */
        const val ZERO_INDEX: Int = 0
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
