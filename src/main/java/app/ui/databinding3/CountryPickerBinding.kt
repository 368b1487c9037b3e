package app.ui.databinding3

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindings
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.countries.ui.CountryPickViewModel
import app.countries.ui.CountryPickerDialogFragment
import app.ui.common.WalletComposables
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.countries.R
import io.realm.internal.p_2

/**
 * The binding of country_pick_fragment, the country picker: the toolbar (its title, and a navigation icon that
 * closes the picker), the search field, which writes into the view model's search text, and the list, which gets
 * the countries the search leaves. Slots as the module's mapper reads them: toolbar 0, search field 1, list 2.
 */
class CountryPickerBinding(
    component: DataBindingComponent?,
    root: View,
    @JvmField val toolbar: ToolbarLayout,
    @JvmField val searchEditText: EditText,
    @JvmField val recyclerView: RecyclerView,
) : ViewDataBinding(component, root, 2) {

    /** The search field under the name the picker gives it. */
    val searchInputLayout: View get() = searchEditText

    var fragment: CountryPickerDialogFragment? = null
        set(value) {
            field = value
            synchronized(this) { dirtyFlags = dirtyFlags or 4L }
            requestRebind()
        }

    internal var viewModel: CountryPickViewModel? = null
        set(value) {
            field = value
            synchronized(this) { dirtyFlags = dirtyFlags or 8L }
            requestRebind()
        }

    var title: String? = null
        set(value) {
            field = value
            synchronized(this) { dirtyFlags = dirtyFlags or 16L }
            requestRebind()
        }

    /** Writes the typed text back into the view model's search text. */
    private val searchTextListener = InverseBindingListener {
        viewModel?.state?.searchText?.set(searchEditText.text.toString())
    }

    private var dirtyFlags = 32L

    init {
        toolbar.tag = null
        searchEditText.tag = null
        recyclerView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 32L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /** The search text (local field 0) and the filtered list (1) rebind what shows them. */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId !in 0..1) return false
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl localFieldId) }
        return true
    }

    override fun executeBindings() {
        val flags = synchronized(this) { dirtyFlags.also { dirtyFlags = 0L } }
        val state = viewModel?.state
        if (flags and 0x29L != 0L) {
            updateRegistration(0, state?.searchText)
            WalletComposables.setTextIfChanged(searchEditText, state?.searchText?.get())
        }
        if (flags and 0x2aL != 0L) {
            updateRegistration(1, state?.filteredList)
            val countries = state?.filteredList?.get()
            @Suppress("UNCHECKED_CAST")
            if (countries != null) (recyclerView.adapter as? ListAdapter<Any?, *>)?.submitList(countries)
        }
        if (flags and 0x20L != 0L) {
            WalletComposables.setTextWatcher(searchEditText, searchTextListener)
            p_2.B(toolbar, 2131231310, toolbar, "toolbar")
        }
        if (flags and 0x24L != 0L) {
            val picker = fragment
            toolbar.setNavigationIconClickListener { picker?.dismiss() }
        }
        if (flags and 0x30L != 0L) {
            title?.let { toolbar.setTitle(it) }
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, component: DataBindingComponent? = DataBindingUtil.getDefaultComponent()): CountryPickerBinding {
            val root = inflater.inflate(R.layout.country_pick_fragment, null, false)
            val views = ViewDataBindings.mapBindings(component, root, 3, null, null)
            return CountryPickerBinding(component, root, views[0] as ToolbarLayout, views[1] as EditText,
                views[2] as RecyclerView)
        }
    }
}
