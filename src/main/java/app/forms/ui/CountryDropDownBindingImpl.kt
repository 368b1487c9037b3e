/*
 * Keeps a country picker screen in step with its view model: the search field, the country list
 * and the toolbar title each follow one observable field of the view model's state. Changes to
 * those fields arrive through onFieldChange, which ORs one bit per field into mDirtyFlags.
 * requestRebind then leads to executeBindings, which takes and clears the bits under the lock and
 * reapplies only the parts whose mask they hit. invalidateAll sets 0x20, a bit that every mask
 * contains, so it forces a full pass that also installs the text watcher and the toolbar
 * navigation handler.
 */
package app.forms.ui

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import app.databinding.fields.NonNullObservableField
import androidx.databinding.DataBindingComponent
import app.ui.common.WalletComposables
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownFragment
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownFragmentArgumentsSupplier
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownState
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownViewModel
import io.realm.internal.p_2
import dallerex.ChangeListener
import ui.state.NavigationClickListener

class CountryDropDownBindingImpl constructor(bindingComponent: DataBindingComponent?, root: View, countryList: RecyclerView?, searchField: EditText?, toolbar: ToolbarLayout?) : CountryDropDownBinding(bindingComponent, root, countryList, searchField, toolbar) {
    /**
     * Replaces any pending bits with 0x20 rather than adding to them. Nothing is lost by dropping
     * the finer bits, because every mask in executeBindings includes 0x20.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Any set bit counts as pending work, whether it came from a field change or from
     * invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Slots 0–2 are the state's items, search text and title fields, matching updateRegistration(0..2, ...) in s().
     * Only fieldId 0 marks a bit.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelStateItemsState((observable as NonNullObservableField<*>?), fieldId)
            1 -> return onChangeViewModelStateSearchTextState((observable as NonNullObservableField<*>?), fieldId)
            2 -> return onChangeViewModelStateTitleState((observable as NonNullObservableField<*>?), fieldId)
        }
        return false
    }

    /**
     * When fieldId is 0, the slot 0 handler marks the items bit 0x1, which masks 0x37 and 0x31 in
     * executeBindings pick up. The two handlers below follow the same pattern with 0x2 and 0x4.
     */
    private fun onChangeViewModelStateItemsState(ViewModelStateItemsState: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStateSearchTextState(ViewModelStateSearchTextState: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStateTitleState(ViewModelStateTitleState: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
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
        val fragment: CountryDropDownFragment? = this.fragment
        val viewModel: CountryDropDownViewModel? = this.viewModel
        // 0x28 selects a pass that touches the navigation handler. It reuses the supplier kept in
        // clickHandler and only points it at the current fragment, so repeated passes create at
        // most one supplier.
        val clickFlags = 0x28L and dirtyFlags
        var listAdapter: ListAdapter<Any?, *>? = null
        val clickHandler: CountryDropDownFragmentArgumentsSupplier?
        if (clickFlags != 0L && fragment != null) {
            var handler = this.clickHandler
            if (handler == null) {
                handler = CountryDropDownFragmentArgumentsSupplier()
                this.clickHandler = handler
            }
            handler.fragment = fragment
            clickHandler = handler
        } else {
            clickHandler = null
        }
        val itemsStateR: List<Any?>?
        val searchTextStateR: String?
        val titleStateR: String?
        if (0x37L and dirtyFlags != 0L) {
            // Reached when any bit in 0x37 is set, which covers the three field bits plus 0x10 and
            // 0x20. For example, if only the title changed (dirtyFlags = 0x4), just the 0x34
            // branch runs. Items and search text stay null here, which is harmless because the
            // steps that apply them test the same 0x31 and 0x32 masks and are skipped too.
            val state: CountryDropDownState?
            if (viewModel != null) {
                state = viewModel.state
            } else {
                state = null
            }
            if (dirtyFlags and 0x31L != 0L) {
                val itemsState: NonNullObservableField<*>?
                if (state != null) {
                    itemsState = state.itemsState
                } else {
                    itemsState = null
                }
                // Moves the slot 0 listener onto the current items field, so its later changes
                // come back through onFieldChange. A null state leaves the slot with nothing to
                // watch.
                updateRegistration(0, itemsState)
                if (itemsState != null) {
                    itemsStateR = itemsState.r() as List<Any?>?
                } else {
                    itemsStateR = null
                }
            } else {
                itemsStateR = null
            }
            if (dirtyFlags and 0x32L != 0L) {
                val searchTextState: NonNullObservableField<*>?
                if (state != null) {
                    searchTextState = state.searchTextState
                } else {
                    searchTextState = null
                }
                updateRegistration(1, searchTextState)
                if (searchTextState != null) {
                    searchTextStateR = searchTextState.r() as String?
                } else {
                    searchTextStateR = null
                }
            } else {
                searchTextStateR = null
            }
            if (dirtyFlags and 0x34L != 0L) {
                val titleState: NonNullObservableField<*>?
                if (state != null) {
                    titleState = state.titleState
                } else {
                    titleState = null
                }
                updateRegistration(2, titleState)
                if (titleState != null) {
                    titleStateR = titleState.r() as String?
                } else {
                    titleStateR = null
                }
            } else {
                titleStateR = null
            }
        } else {
            titleStateR = null
            itemsStateR = null
            searchTextStateR = null
        }
        if (0x31L and dirtyFlags != 0L) {
            val countryList: RecyclerView = this.countryList
            // A null list leaves the RecyclerView as it is. The list is handed over only when the
            // adapter already set on the RecyclerView is a ListAdapter; any other adapter, or
            // none, gets nothing from here.
            if (itemsStateR != null) {
                val adapter = countryList.adapter
                if (adapter is ListAdapter<*, *>) {
                    listAdapter = adapter as ListAdapter<Any?, *>
                }
                if (listAdapter != null) {
                    listAdapter.submitList(itemsStateR)
                }
            }
        }
        if (0x32L and dirtyFlags != 0L) {
            WalletComposables.setTextIfChanged(searchField, searchTextStateR)
        }
        // Runs only on a full pass (0x20): it attaches callback as the search field's text watcher
        // and passes the toolbar to p_2.B.
        if (0x20L and dirtyFlags != 0L) {
            WalletComposables.setTextWatcher(searchField, callback)
            val toolbar: ToolbarLayout = this.toolbar
            p_2.B(toolbar, 2131231310, toolbar, "toolbarLayout")
        }
        if (clickFlags != 0L) {
            val toolbar: ToolbarLayout = this.toolbar
            toolbar.setNavigationIconClickListener(NavigationClickListener(1, clickHandler!!))
        }
        // The title bit 0x4, or 0x10 or 0x20, refreshes the toolbar title from the value read in
        // the 0x34 branch above.
        if (dirtyFlags and 0x34L != 0L) {
            val toolbar: ToolbarLayout = this.toolbar
            toolbar.setTitle(titleStateR!!)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            this.put(2131363783, 3)
            this.put(2131363813, 4)
        }
    }

    /**
     * Kept across passes so the navigation listener keeps using one supplier object;
     * executeBindings creates it on first use.
     */
    @JvmField
    var clickHandler: CountryDropDownFragmentArgumentsSupplier? = null

    /**
     * Installed as the search field's text watcher on each full pass.
     */
    @JvmField
    var callback: ChangeListener? = null

    /**
     * One bit per pending change. executeBindings reads and clears it under synchronized(this), so
     * a change that arrives during a pass sets bits in the fresh value and is applied on the next
     * pass.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
