package app.statement.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * The binding of account_statement_empty_item, the statement row shown when a period has no entries: its
 * message text keeps the layout's text, so no expression is bound.
 */
class AccountStatementEmptyItemBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    @JvmField val messageText: TextView,
) : ViewDataBinding(bindingComponent, root, 0) {

    @JvmField
    var dirtyFlags: Long = 0L

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 1L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
    }

    companion object {
        /** Views found by id: none besides the tagged message. */
        @JvmField
        val viewsWithIds = SparseIntArray()
    }
}
