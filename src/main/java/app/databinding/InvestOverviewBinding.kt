package app.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.fields.NonNullObservableField
import app.injection2.LoanTypeFilterItem
import app.ui.common.WalletComposables
import com.pritatec.core.ui.toolbar.ToolbarLayout

/**
 * The loan-type filter sheet's binding (lc_filter_list_loan_type_fragment), which the invest.strategy
 * DataBinderMapperImpl creates for a ListPageBinding; written from its callers and the country sheet's
 * binding, StrategyFormBinding. titleText shows the state's "checked / total" counter, firstButton checks
 * every loan type and secondButton unchecks them (each shown while the view model's selectAll /
 * deselectAll is set), the list shows the state's items and the toolbar's back icon closes the sheet.
 * Slots: 0 is the root toolbar, 1 to 4 the views tagged binding_1 to binding_4.
 */
class InvestOverviewBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ListPageBinding(
    component,
    view,
    bindings[1] as TextView,
    bindings[4] as RecyclerView,
    bindings[2] as Button,
    bindings[0] as ToolbarLayout,
    bindings[3] as Button
) {
    /** Bits 0x1 to 0x8 are the four observed state fields (selectAll, deselectAll, counter, items); 0x10 is a full rebind. */
    private var dirtyFlags = -1L

    init {
        titleText.tag = null
        firstButton.tag = null
        secondButton.tag = null
        recyclerView.tag = null
        toolbar.tag = null
        setRootTag(view)
        firstButton.setOnClickListener { setAllChecked(true) }
        secondButton.setOnClickListener { setAllChecked(false) }
        // The sheet bound at the time of the click is closed (its dismiss applies the selection).
        toolbar.setNavigationIconClickListener { model?.dismiss() }
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 5, null, null))

    /** Sets every listed loan type's checked flag; each item's own row updates through that field. */
    private fun setAllChecked(checked: Boolean) {
        itemModel?.state?.items?.get()?.forEach { it.checked.set(checked) }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x10L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    /** The fragment sets itemModel and model on their fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /** Slot n (the id given to updateRegistration) sets bit 1 shl n; only whole-field changes (fieldId 0) count. */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (fieldId != 0 || localFieldId !in 0..3) return false
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl localFieldId) }
        return true
    }

    override fun executeBindings() {
        val flags = synchronized(this) { dirtyFlags.also { dirtyFlags = 0L } }
        val state = itemModel?.state
        if ((flags and 0x10L) != 0L) {
            toolbar.setNavigationIcon(2131231310)
            toolbar.setTitle(toolbar.resources.getString(app.R.string.advanced_filter_loan_type_title))
        }
        if ((flags and 0x11L) != 0L) {
            val selectAll: ObservableBoolean? = state?.selectAll
            updateRegistration(0, selectAll)
            WalletComposables.setVisibleOrGone(firstButton, selectAll?.get() ?: false)
        }
        if ((flags and 0x12L) != 0L) {
            val deselectAll: ObservableBoolean? = state?.deselectAll
            updateRegistration(1, deselectAll)
            WalletComposables.setVisibleOrGone(secondButton, deselectAll?.get() ?: false)
        }
        if ((flags and 0x14L) != 0L) {
            val counter: NonNullObservableField<String>? = state?.itemsCounter
            updateRegistration(2, counter)
            WalletComposables.setTextIfChanged(titleText, counter?.get())
        }
        if ((flags and 0x18L) != 0L) {
            val items: NonNullObservableField<List<LoanTypeFilterItem>>? = state?.items
            updateRegistration(3, items)
            // A list adapter that the fragment has not set yet leaves the list empty until the next change.
            val list = items?.get()
            if (list != null) {
                (recyclerView.adapter as? ListAdapter<LoanTypeFilterItem, *>)?.submitList(list)
            }
        }
    }
}
