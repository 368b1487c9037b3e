/*
 * Binds the filter sheet: a toolbar, a summary text, a list of filter rows, and select-all, clear
 * and apply buttons. The items and selected count of the view model's state are observed in slots
 * 0 and 1. A change marks a bit, and executeBindings refreshes the summary, the button visibility
 * and the submitted list. The three buttons share onClick through callbacks with source ids 1
 * (select all), 2 (clear) and 3 (apply). Apply turns the rows into AccountStatementFiltersDO,
 * hands it to the parent statement fragment's filters field and dismisses the sheet.
 */
package app.statement.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.Observable
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bonds.ui.BondUtils
import androidx.databinding.DataBindingComponent
import app.ui.handler.ClickHandler
import app.ui.common.AppUiHelpers
import app.ui.common.BindingAdapters
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.data.account.model.AccountStatementFiltersDO
import com.pritatec.overview.ui.currency.statement.AccountStatementFragment
import databinding.listeners.ClickListener
import di.marker.AccountStatementFilterModel
import io.realm.internal.p_2
import ui.state.NavigationClickListener
import androidx.databinding.d
import androidx.databinding.r
import androidx.databinding.s

/**
 * Slot 0, a FrameLayout, has its tag cleared in init but is not kept; six other slots go to the
 * superclass, and slot 7 is the view listed in sViewsWithIds.
 */
class AccountStatementFiltersBinding private constructor(
    component: DataBindingComponent,
    root: View,
    bindings: Array<out Any?>
) : FragmentFilterBinding(
    component, root, bindings[6] as Button, bindings[2] as TextView, bindings[5] as RecyclerView, bindings[3] as Button, bindings[1] as ToolbarLayout, bindings[4] as Button
), ClickHandler {
    // The toolbar back (FragmentAction kind 16 dismisses the sheet; that holder exists nowhere).
    @JvmField
    var fragmentAction: (() -> Unit)? = null

    // Dirty bits: 0x1 items, 0x2 selected count, 0x4 fragment, 0x8 view model, 0x10 static bindings.
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * mCallback8 has source id 2 and goes on the clear button, mCallback10 has id 3 and goes on
     * apply, and mCallback9 has id 1 and goes on select all.
     */
    @JvmField
    val mCallback8: ClickListener

    @JvmField
    val mCallback10: ClickListener

    @JvmField
    val mCallback9: ClickListener

    constructor(component: DataBindingComponent, root: View) : this(
        component,
        root,
        mapBindings(component, root, 8, null, sViewsWithIds)
    )

    init {
        ensureBindingComponentIsNotNull(BindingAdapters::class.java)
        applyButton.setTag(null)
        summaryText.setTag(null)
        recyclerView.setTag(null)
        (bindings[0] as FrameLayout).setTag(null)
        selectAllButton.setTag(null)
        toolbar.setTag(null)
        clearButton.setTag(null)
        setRootTag(root)
        mCallback8 = ClickListener(this, 2)
        mCallback10 = ClickListener(this, 3)
        mCallback9 = ClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 16 is 0x10, which every mask in executeBindings contains, so the next pass runs
            // every block.
            mDirtyFlags = 16L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                    return true
                }
            }
            1 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                    return true
                }
            }
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View, sourceId: Int) {
        when (sourceId) {
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    // Passes true to every row's checked field; AccountStatementFilterItemBinding
                    // observes that field in slot 0, so a bound row's check box follows it without
                    // the list being resubmitted.
                    for (item in viewModel.state.items.get() as Iterable<AccountStatementFilterModel>) {
                        item.checked.r(true)
                    }
                }
            }
            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    for (item in viewModel.state.items.get() as Iterable<AccountStatementFilterModel>) {
                        item.checked.r(false)
                    }
                }
            }
            // Each filter is copied with its checkbox state and pushed into the parent's state
            // before the dialog is dismissed. The parent must be an AccountStatementFragment, or
            // the cast throws.
            3 -> {
                val fragment = mFragment
                if (fragment != null) {
                    // Without a view model the click returns early and the sheet stays open.
                    val items = (mViewModel ?: return).state.items.get() as Iterable<AccountStatementFilterModel>
                    // Rows map in list order; for example, A checked and B unchecked give a copy
                    // of A with selected true, then B with selected false.
                    val filters = AccountStatementFiltersDO(items.map { it.filter.copy(selected = it.checked.d) })
                    val statementFragment = fragment.parentFragment as AccountStatementFragment
                    // This is the filters field the statement binding registers in its slot 1,
                    // which drives the visibility of that toolbar's filter button.
                    statementFragment.statementViewModel.state.filters.s(filters)
                    fragment.dismiss()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val fragment = mFragment
        val viewModel = mViewModel
        val fragmentFlags = 0x14L and dirtyFlags
        var action: (() -> Unit)? = null
        // The lambda reads mFragment when invoked, not when built, so the one cached instance
        // follows later fragment changes.
        if (fragmentFlags != 0L && fragment != null) {
            // One action instance is kept; it dismisses the current sheet.
            action = fragmentAction ?: { mFragment?.dismiss(); Unit }.also { fragmentAction = it }
        }
        val stateFlags = 0x1bL and dirtyFlags
        var allSelected = false
        var notAllSelected = false
        var summary: String? = null
        var items: List<*>? = null
        if (stateFlags != 0L) {
            val state = viewModel?.state
            val itemsField = state?.items
            val selectedField = state?.selectedCount
            updateRegistration(0, itemsField)
            updateRegistration(1, selectedField)
            items = itemsField?.get() as List<*>?
            val selectedCount = selectedField?.d ?: 0
            val size = items?.size ?: 0
            val countText = p_2.k(selectedCount, "")
            // Example: 3 selected of 5 rows gives allSelected false and notAllSelected true, and
            // the summary ends with 5; with no state both counts are 0, so allSelected is true.
            allSelected = selectedCount == size
            notAllSelected = selectedCount != size
            summary = com.google.android.gms.internal.mlkit_vision_common.a_2.n(countText, " / ") + size
        }
        if ((0x10L and dirtyFlags) != 0L) {
            applyButton.setOnClickListener(mCallback10)
            selectAllButton.setOnClickListener(mCallback9)
            p_2.B(toolbar, 2131230983, toolbar, "toolbarLayout")
            p_2.x(toolbar, 2132017199, toolbar, "toolbarLayout", "title")
            toolbar.setToolbarTitleColor(getColorFromResource(toolbar, 2131100662))
            clearButton.setOnClickListener(mCallback8)
        }
        if (stateFlags != 0L) {
            AppUiHelpers.setText(summaryText, summary)
            // The two flags are complements, so exactly one of the two buttons is passed true.
            BondUtils.goneIf(selectAllButton, allSelected)
            BondUtils.goneIf(clearButton, notAllSelected)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            // items is set only when the state block ran; a change to the selected count alone
            // (0x2) is outside 0x19, so the list is not resubmitted, and an adapter that is not a
            // ListAdapter gets nothing.
            if (items != null) {
                val adapter = recyclerView.adapter
                val listAdapter = adapter as? ListAdapter<Any?, *>
                listAdapter?.submitList(items as List<Any?>)
            }
        }
        if (fragmentFlags != 0L) {
            // action is null when no fragment is set, and the listener receives that null.
            toolbar.setNavigationIconClickListener(NavigationClickListener(1, action))
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Maps one view id to slot 7 so that mapBindings collects that view by id; this class
            // does not read slot 7.
            sViewsWithIds.put(2131362490, 7)
        }
    }
}
