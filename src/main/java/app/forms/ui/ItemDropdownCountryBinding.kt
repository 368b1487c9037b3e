/*
 * Forwards a Country2 model to the CountryDropDownView's own binding. setModel() sets value 1,
 * invalidateAll() sets 2, and each requests a rebind. executeBindings() clears both under the
 * lock. If either was set, it stores the model as the child's item, marks the child dirty and
 * calls H() on it.
 */
package app.forms.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.CountryDropDownView
import app.form.Country2
import androidx.databinding.DataBindingComponent
import androidx.databinding.H
import app.forms.ui.CountryInputBinding as CountryDropDownViewBinding

class ItemDropdownCountryBinding(component: DataBindingComponent, root: View, val countryDropDown: CountryDropDownView) : ViewDataBinding(component, root, 0) {
    @JvmField
    var model: Country2? = null
    @JvmField
    var dirtyFlags: Long = 0

    override fun onFieldChange(localFieldId: Int, source: Any?, fieldId: Int): Boolean {
        return false
    }

    fun setModel(model: Country2?) {
        this.model = model
        synchronized(this) {
            dirtyFlags = dirtyFlags or (1L shl 0)
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val model = this.model
        val dirtyFlagsAndL = dirtyFlags and 3L

        // Either low bit starts the hand-off. The cast of the view's binding throws
        // ClassCastException if it is of another type.
        if (dirtyFlagsAndL != 0L) {
            // Hand the model on to the drop-down's own binding
            val binding = this.countryDropDown.binding as CountryDropDownViewBinding
            binding.item = model
            synchronized(binding) {
                // Value 8 is ORed into the child's flags under the child's own lock before id 21
                // is notified. A null model is stored as the item too.
                binding.mDirtyFlags = binding.mDirtyFlags or 8L
            }
            binding.notifyPropertyChanged(21)
            binding.H()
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

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
