/*
 * Binds the phone country picker: a toolbar, a search field and a list fed from the view model's
 * filterState. The items and searchText observables are registered as local fields 0 and 1; their
 * changes set bits 1 and 2 through onFieldChange, and executeBindings reads only the parts whose
 * bits, or the full-refresh bit 16, are set. Typed text flows back through listener, and the
 * navigation click is built once and cached in navigationClick.
 */
package app.ui.databinding3

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingListener
import app.R
import app.ui.common.WalletComposables
import ui.state.NavigationClickListener
import androidx.databinding.DataBindingComponent
import com.pritatec.core.ui.toolbar.ToolbarLayout
import io.realm.internal.p_2

class PhoneCountryListBinding(
    component: DataBindingComponent?,
    view: View?,
    list: RecyclerView,
    searchText: EditText,
    toolbarLayout: ToolbarLayout
) : PhoneFieldBase(component, view, list, searchText, toolbarLayout) {

    /** Writes the typed text back into the view model's search text. */
    var listener: InverseBindingListener? = InverseBindingListener {
        // Any null link in viewModel, filterState or searchText drops the typed text.
        viewModel?.filterState?.searchText?.set(searchInput.text.toString())
    }

    var navigationClick: (() -> Unit)? = null

    var mDirtyFlags: Long = 0

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 16 is the full refresh and is part of every mask in executeBindings.
            mDirtyFlags = 16
        }

        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // fieldId 0 means the whole observable changed; returning true makes the binding schedule
        // a rebind, and any other field is ignored.
        when (localFieldId) {
            0 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            1 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val countryListNavigationClickCallback = fragment
        val countryListViewModel = viewModel
        // Bits 4 and 16 rebuild the navigation callback; it is created once and reused, and it
        // reads fragment only when clicked.
        val navigationFlags = dirtyFlags and 0x14L

        var fragmentCountryListNavigationClickCallbackOnCancel: (() -> Unit)? = null
        if (navigationFlags != 0L && countryListNavigationClickCallback != null) {
            fragmentCountryListNavigationClickCallbackOnCancel = navigationClick
            if (fragmentCountryListNavigationClickCallbackOnCancel == null) {
                // Cancelling closes the picker.
                fragmentCountryListNavigationClickCallbackOnCancel = { fragment?.dismiss() }
                navigationClick = fragmentCountryListNavigationClickCallbackOnCancel
            }
        }

        var list: List<*>? = null
        var searchQuery: String? = null
        // Mask 0x1b is the union of the items mask 0x19 and the search mask 0x1a, so filterState
        // is read only if either is needed.
        if ((dirtyFlags and 0x1bL) != 0L) {
            val item = countryListViewModel?.filterState

            if ((dirtyFlags and 0x19L) != 0L) {
                val ut = item?.items
                // Registering local field 0 routes later item changes to bit 1; a null observable
                // drops the previous registration.
                updateRegistration(0, ut)
                list = ut?.get() as List<*>?
            }

            if ((dirtyFlags and 0x1aL) != 0L) {
                val ut1 = item?.searchText
                updateRegistration(1, ut1)
                searchQuery = ut1?.get() as String?
            }
        }

        if ((dirtyFlags and 0x19L) != 0L) {
            // Only list adapters receive the new items
            if (list != null) {
                val adapter = recyclerView.adapter
                if (adapter is ListAdapter<*, *>) {
                    @Suppress("UNCHECKED_CAST")
                    (adapter as ListAdapter<Any?, *>).submitList(list as List<Any?>)
                }
            }
        }

        if ((dirtyFlags and 0x1aL) != 0L) {
            // Bits 2, 8 or 16 push the view model's search text into the field, the opposite
            // direction from listener.
            WalletComposables.setTextIfChanged(searchInput, searchQuery)
        }

        // The text watcher and the two p_2 calls run only on a full refresh.
        if ((dirtyFlags and 0x10L) != 0L) {
            WalletComposables.setTextWatcher(searchInput, listener)
            p_2.B(
                toolbarLayout,
                2131231310,
                toolbarLayout,
                "toolbarLayout"
            )
            p_2.x(
                toolbarLayout,
                2132019258,
                toolbarLayout,
                "toolbarLayout",
                "title"
            )
        }
        if (navigationFlags != 0L) {
            // Needs fragment set whenever bit 4 or 16 is dirty, since the callback is asserted
            // non-null.
            toolbarLayout.setNavigationIconClickListener(NavigationClickListener(1,
                fragmentCountryListNavigationClickCallbackOnCancel!!))
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    companion object {
        /**
         * Maps one more view id to slot 3.
         */
        val viewIds = SparseIntArray().apply {
            put(2131363813, 3)
        }

        /** Inflates select_country_with_phone_fragment: the toolbar is its root (slot 0), then the search field and the list. */
        @JvmStatic
        // Through the countries module's mapper, which binds it and tags its root with the binding (a rebind
        // requested before the view is attached reads that tag).
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PhoneCountryListBinding =
            DataBindingUtil.inflate(inflater, R.layout.select_country_with_phone_fragment, parent, attachToParent)
    }
}
