/*
 * Turns one InterestItem into the row list of a RecyclerView. The list holds a title row, the item
 * rows while expanded, and a Switcher footer when there are rows and the item is not loading. The
 * model is a plain field, so assigning it marks nothing dirty. invalidateAll writes 0x2, which
 * lies in the 0x3 mask that executeBindings checks.
 */
package app.binding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingComponent
import app.switcher.PercentItem
import app.switcher.Switcher
import app.switcher.TitleItem
import app.returns.details.InterestItem

class TransactionListBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    @JvmField val recyclerView: RecyclerView
) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField
    var model: InterestItem? = null

    @JvmField
    var mDirtyFlags: Long = 0L

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No variable id is accepted, because the model is set through its field.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val model: InterestItem? = this.model
        val modelFlags = dirtyFlags and 0x3L
        var listAdapter: ListAdapter<Any?, *>? = null
        val list: List<Any>?
        if (modelFlags != 0L && model != null) {
            // The header is the item's title row: title, value, loading flag and info.
            val fixed = model.loading
            val header: Collection<Any> = listOf(TitleItem(model.title, model.value, fixed, model.info))
            val fields = model.items
            val rows: List<Any> = fields
            val expanded = model.expanded
            // rows are only listed while the section is expanded
            val shownRows = if (expanded) rows else null
            val withRows: Collection<Any> = header + (shownRows ?: emptyList())
            // For example, 3 rows, collapsed and not loading, give the title row and Switcher(3,
            // false). Expanded, they give the title row, the 3 rows and Switcher(3, true). While
            // loading, the footer is dropped.
            val footer: List<Any> = if (fields.isNotEmpty() && !fixed) {
                listOf(Switcher(fields.size, expanded))
            } else {
                emptyList()
            }
            list = withRows + footer
        } else {
            // Without a model nothing is submitted, so the adapter keeps its previous list.
            list = null
        }
        if (modelFlags != 0L) {
            if (list != null) {
                val adapter = recyclerView.adapter
                // Only an existing ListAdapter receives the list. Any other adapter, or none,
                // leaves the view unchanged.
                if (adapter is ListAdapter<*, *>) {
                    listAdapter = adapter as ListAdapter<Any?, *>
                }
                if (listAdapter != null) {
                    listAdapter.submitList(list)
                }
            }
        }
    }

    companion object {
        /** Inflates text_field_amount_expandable_item; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): TransactionListBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.text_field_amount_expandable_item, root, attachToRoot)
        /**
         * Matches the zero local fields passed to ViewDataBinding, since nothing is registered and
         * onFieldChange always returns false.
         */
        const val LOCAL_FIELD_COUNT = 0
    }
}
