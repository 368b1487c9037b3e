/*
 * Binds a section header and its list to a chooser fragment and a chooser view model. The header
 * text comes from the fragment's chooser type. The list comes from an observable items field,
 * whose changes arrive through onFieldChange as bit 0x1. executeBindings snapshots the dirty bits,
 * recomputes only the parts whose masks match, re-registers the items field under local id 0, and
 * submits the list to the RecyclerView's ListAdapter.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chooser.ChooserFragment
import app.chooser.ChooserViewModel
import app.databinding.fields.NonNullObservableField
import androidx.databinding.DataBindingComponent
import app.ui.common.setTextIfChanged

class ListSectionBinding(
    component: DataBindingComponent,
    root: View,
    @JvmField val titleView: TextView,
    @JvmField val recyclerView: RecyclerView,
) : ViewDataBinding(component, root, 1) {

    /**
     * Assigning viewModel or state marks no dirty bit. Their new values reach the views only at
     * the next invalidateAll or items field change.
     */
    @JvmField
    var viewModel: ChooserFragment? = null

    @JvmField
    var state: ChooserViewModel? = null

    @JvmField
    var dirtyFlags: Long = 0

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // This layout declares no variables, so none is set.
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 lies in both the 0xA title mask and the 0xD items mask, so a full invalidation
            // rebuilds the header and the list.
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Only local id 0, the items field registered in executeBindings, is tracked. fieldId 0
        // means the whole value changed; it sets 0x1 and returns true so a rebind follows.
        return when (localFieldId) {
            0 -> {
                observable as NonNullObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    true
                } else {
                    false
                }
            }

            else -> false
        }
    }

    public override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val f = this.dirtyFlags
            this.dirtyFlags = 0
            f
        }

        val vm = viewModel
        val state = this.state

        // 0xA excludes 0x1, so an items change alone leaves the title as it was.
        val needChooserType = (dirtyFlags and 0xAL) != 0L
        var titleText: String? = null
        if (needChooserType && vm != null) {
            // Ordinals 0 and 1 each select a string resource. Any other ordinal throws
            // NoWhenBranchMatchedException.
            titleText = when (vm.chooserType.ordinal) {
                0 -> vm.getString(2132018946)
                1 -> vm.getString(2132018945)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // 0xD covers the items change bit 0x1, the full-invalidation bit 0x8, and 0x4.
        val needItems = (dirtyFlags and 0xDL) != 0L
        var selectedItems: List<*>? = null
        var selectedFieldObj: NonNullObservableField<*>? = null

        if (needItems) {
            selectedFieldObj = state?.state?.items
            // Registering on each pass moves the listener onto whichever items field state
            // currently holds, or drops it when state is null.
            updateRegistration(0, selectedFieldObj)
            selectedItems = selectedFieldObj?.get() as List<*>?
        }

        if (needChooserType) {
            setTextIfChanged(titleView, titleText)
        }

        if (needItems) {
            // A null list leaves the adapter's contents unchanged. If the adapter is not a
            // ListAdapter, nothing is submitted.
            if (selectedItems != null) {
                @Suppress("UNCHECKED_CAST")
                val listAdapter = recyclerView.adapter as? ListAdapter<Any?, *>
                @Suppress("UNCHECKED_CAST")
                listAdapter?.submitList(selectedItems as List<Any?>)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }
}
