/*
 * Binds a toolbar screen with a search field, a list fed from the view model's searchState, and a
 * settable title. Here local field 0 is searchQuery and field 1 is items, so bit 1 refreshes the
 * text and bit 2 the list; bit 4 with 32 rebuilds navigation, bit 8 with 32 sets the title, and
 * bit 16 with 32 re-reads searchState.
 */
package app.ui.databinding3

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.InverseBindingListener
import app.ui.args.ArgumentsProvider
import app.ui.common.WalletComposables
import ui.state.NavigationClickListener
import androidx.databinding.DataBindingComponent
import com.pritatec.core.ui.toolbar.ToolbarLayout
import io.realm.internal.p_2

class RecyclerToolbarBinding(
    component: DataBindingComponent?,
    view: View?,
    recyclerView: RecyclerView?,
    editText: EditText?,
    toolbarLayout: ToolbarLayout?
) : ImageShape(component, view, recyclerView, editText, toolbarLayout) {

    /**
     * Starts null and is never assigned here, so typed text is not written back unless a caller
     * sets it before a full refresh.
     */
    var listener: InverseBindingListener? = null

    var navigationClick: ArgumentsProvider? = null

    var dirtyFlags: Long = 0

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 32 is the full refresh and is part of every mask in executeBindings.
            dirtyFlags = 32
        }
        requestRebind()
    }

    /**
     * Returns true only for whole-value changes (fieldId 0) of the two registered observables.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun executeBindings() {
        var getText2: String? = null
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val view = fragment
        val toolbarTitle = title
        val state = viewModel
        val navigationFlags = dirtyFlags and 0x24L
        var phoneCountryListNavigationClickCallback: ArgumentsProvider? = null
        // The ArgumentsProvider is created once and cached, but its fragment is reassigned on each
        // navigation rebind, so it follows fragment changes.
        if (navigationFlags != 0L && view != null) {
            phoneCountryListNavigationClickCallback = navigationClick
            if (phoneCountryListNavigationClickCallback == null) {
                phoneCountryListNavigationClickCallback = ArgumentsProvider(18)
                navigationClick = phoneCountryListNavigationClickCallback
            }
            phoneCountryListNavigationClickCallback.fragment = view
        }
        val titleFlags = dirtyFlags and 0x28L

        var itemsList: List<*>? = null
        if ((dirtyFlags and 0x33L) != 0L) {
            val itemsListProperty = state?.searchState

            if ((dirtyFlags and 0x31L) != 0L) {
                val ut = itemsListProperty?.searchQuery
                // Local field 0 is the search query here, the reverse of the phone country list
                // binding.
                updateRegistration(0, ut)
                getText2 = ut?.get() as String?
            }

            if ((dirtyFlags and 0x32L) != 0L) {
                val ut1 = itemsListProperty?.items
                updateRegistration(1, ut1)
                itemsList = ut1?.get() as List<*>?
            }
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            // Only list adapters receive the new items
            if (itemsList != null) {
                val adapter = recyclerView.adapter
                if (adapter is ListAdapter<*, *>) {
                    @Suppress("UNCHECKED_CAST")
                    (adapter as ListAdapter<Any?, *>).submitList(itemsList as List<Any?>)
                }
            }
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            WalletComposables.setTextIfChanged(searchInput, getText2)
        }
        if ((dirtyFlags and 0x20L) != 0L) {
            // The text watcher and the p_2 call run only on a full refresh, so a later listener
            // change needs invalidateAll.
            WalletComposables.setTextWatcher(searchInput, listener)
            p_2.B(
                toolbarLayout,
                2131231310,
                toolbarLayout,
                "toolbarLayout"
            )
        }
        if (navigationFlags != 0L) {
            // Needs fragment set whenever bit 4 or 32 is dirty, since the callback is asserted
            // non-null.
            toolbarLayout.setNavigationIconClickListener(NavigationClickListener(1, phoneCountryListNavigationClickCallback!!))
        }

        if (titleFlags != 0L) {
            // Needs a non-null title whenever bit 8 or 32 is dirty.
            toolbarLayout.setTitle(toolbarTitle!!)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    companion object {
        /**
         * Maps two more view ids, to slots 3 and 4.
         */
        val viewIds = SparseIntArray().apply {
            put(2131363783, 3)
            put(2131363813, 4)
        }
    }
}
