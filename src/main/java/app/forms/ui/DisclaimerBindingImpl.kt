/*
 * Shows a Disclaimer's name as linkified text in the given TextView. model is a public field with
 * no setter here, so assigning it sets no dirty bit. The text changes only when a bind runs with
 * value 1 or 2 set, as after invalidateAll().
 */
package app.forms.ui

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ui.common.UiComponents
import app.form.Disclaimer
import androidx.databinding.DataBindingComponent

class DisclaimerBindingImpl(component: DataBindingComponent, root: View, val textView: TextView) : ViewDataBinding(component, root, 0) {
    @JvmField
    var model: Disclaimer? = null
    @JvmField
    var dirtyFlags: Long = 0

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val model = this.model
        val dirtyFlagsAndL = dirtyFlags and 3L
        // With dirty bits set but a null model, modelText stays null, and that null is still
        // passed on to setLinkifiedText.
        val modelText: String?
        if (dirtyFlagsAndL != 0L && model != null) {
            modelText = model.name
        } else {
            modelText = null
        }
        if (dirtyFlagsAndL != 0L) {
            UiComponents.setLinkifiedText(this.textView, modelText, null)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            } else {
                return false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, source: Any?, fieldId: Int): Boolean {
        return false
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
