/*
 * Binds the footer row of the pending-payment details list by keeping the FooterItem in item,
 * which the button's click reads. Setting item marks the binding dirty and requests a rebind.
 * executeBindings only clears the dirty bits, because no view shows item. inflate goes through the
 * public constructor, which finds the button with mapBindings.
 */
package databinding

import Fa.FooterItem
import Fa.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * The binding of footer_item, the last row of the pending-payment details list: its see-updates
 * button, whose click (set by the adapter) reads the item's url.
 */
class FooterItemBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    val seeUpdates: TextView,
) : ViewDataBinding(bindingComponent, root, 0) {

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        this(bindingComponent, root, bindings[1] as TextView) {
        // The view tags are cleared once mapBindings has read them. setRootTag then registers this
        // binding on the root, and invalidateAll schedules the first pass.
        seeUpdates.tag = null
        root.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings is asked for two slots; slot 1 holds the see-updates TextView that the private
     * constructor takes.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null))

    var item: FooterItem? = null
        set(value) {
            field = value
            // Bit 1 marks item as changed. The lock guards dirtyFlags, which the binding pass
            // reads and clears.
            synchronized(this) { dirtyFlags = dirtyFlags or 1L }
            notifyPropertyChanged(0)
            super.requestRebind()
        }

    /**
     * Bit 2 is the invalidate-all bit. Starting with it set means the first pass runs even before
     * item is set.
     */
    private var dirtyFlags = 2L

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 2L }
        requestRebind()
    }

    /**
     * True while any bit is set, that is from construction or from any change to item until
     * executeBindings has run.
     */
    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        // The item is read at click time; no view shows it.
        synchronized(this) { dirtyFlags = 0L }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean,
                    component: DataBindingComponent? = DataBindingUtil.getDefaultComponent()): FooterItemBinding {
            val root = inflater.inflate(R.layout.footer_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return FooterItemBinding(component, root)
        }
    }
}
