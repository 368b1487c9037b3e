package bindings

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import pendingpayments.PendingPaymentsItem

/**
 * What the data-binding compiler generates for each row layout of the pending payments list: the bound row
 * (`item`, the layout's only variable) and the dirty flags that its setter marks. The list adapter sets the
 * item, marks the flags under the binding's lock, notifies the property and asks for a rebind itself (the
 * setter's inlined body), so `dirtyFlags` and `requestRebind` are public here. Bit 0x2 rebinds everything.
 */
abstract class ItemBinding(bindingComponent: DataBindingComponent?, root: View, localFieldCount: Int = 0) :
    ViewDataBinding(bindingComponent, root, localFieldCount) {

    var item: PendingPaymentsItem? = null

    var dirtyFlags: Long = 0L

    public override fun requestRebind() = super.requestRebind()

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun onFieldChange(localFieldId: Int, field: Any?, fieldId: Int): Boolean = false

    /** BR holds only `_all`; the adapter sets `item` directly. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /** Takes the pending flags and clears them; a binding with nothing pending binds nothing. */
    protected fun takeDirtyFlags(): Long = synchronized(this) {
        val flags = dirtyFlags
        dirtyFlags = 0L
        flags
    }
}
