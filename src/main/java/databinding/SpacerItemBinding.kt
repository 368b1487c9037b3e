/*
 * Inflates spacer_item and wraps its root in a binding that has no variables or observed fields,
 * so every rebind hook returns at once.
 */
package databinding

import Fa.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * The binding of spacer_item, the empty gap between the rows of the pending-payment details list:
 * it has no variables and binds nothing.
 */
class SpacerItemBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {

    init {
        // The root's tag is cleared before setRootTag stores this binding on it, so
        // DataBindingUtil.getBinding on the root finds this binding.
        root.tag = null
        setRootTag(root)
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean,
                    component: DataBindingComponent? = DataBindingUtil.getDefaultComponent()): SpacerItemBinding {
            // The view is inflated unattached but with the parent, so the root still gets layout
            // params from that parent.
            val root = inflater.inflate(R.layout.spacer_item, parent, false)
            // A null parent makes attachToParent do nothing, and the binding is returned
            // unattached.
            if (attachToParent) parent?.addView(root)
            return SpacerItemBinding(component, root)
        }
    }
}
