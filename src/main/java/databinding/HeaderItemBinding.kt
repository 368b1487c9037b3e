/*
 * Binds the header row of the pending-payment details list by copying the HeaderItem's total into
 * the total TextView. Setting item sets dirty bit 1 and requests a rebind, and invalidateAll sets
 * bit 2. executeBindings takes and clears the bits under the lock and writes the text if either
 * bit was set.
 */
package databinding

import Fa.HeaderItem
import Fa.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * The binding of header_item, the first row of the pending-payment details list: it shows the
 * item's total as given.
 */
class HeaderItemBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    val total: TextView,
) : ViewDataBinding(bindingComponent, root, 0) {

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        this(bindingComponent, root, bindings[1] as TextView) {
        total.tag = null
        root.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null))

    var item: HeaderItem? = null
        set(value) {
            field = value
            synchronized(this) { dirtyFlags = dirtyFlags or 1L }
            notifyPropertyChanged(0)
            super.requestRebind()
        }

    private var dirtyFlags = 2L

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        // The flags are read and zeroed in one locked step. A change made during the pass
        // therefore sets a fresh bit and gets its own pass instead of being lost.
        val flags = synchronized(this) { dirtyFlags.also { dirtyFlags = 0L } }
        // Mask 3 covers both bits. For example, flags 2 after construction and flags 1 after item
        // is set each lead to the text being written.
        if (flags and 3L != 0L) {
            // A null item sets the text to null rather than leaving the old total on screen.
            total.text = item?.total
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean,
                    component: DataBindingComponent? = DataBindingUtil.getDefaultComponent()): HeaderItemBinding {
            // JvmOverloads gives Java callers a three-argument inflate that uses the default
            // component.
            val root = inflater.inflate(R.layout.header_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return HeaderItemBinding(component, root)
        }
    }
}
