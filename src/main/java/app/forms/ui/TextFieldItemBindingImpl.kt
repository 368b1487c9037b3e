/*
 * Passes a TextFieldItem to the TextFieldView's own binding, then sets the edit text's input type
 * from the item's type. The constructor locates the view, tags the root and calls invalidateAll(),
 * which schedules a first bind. mModel has no setter here and is assigned directly.
 * executeBindings() clears the bits under the lock and does its work only when value 1 or 2 was
 * set.
 */
package app.forms.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.H
import com.pritatec.dynamic.forms.ui.view.textfield.TextFieldView
import app.form.TextFieldItem
import androidx.databinding.DataBindingComponent
import app.ui.common.BindingAdapters

class TextFieldItemBindingImpl(component: DataBindingComponent, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField
    var mModel: TextFieldItem? = null
    @JvmField
    var dirtyFlags: Long = -1L
    val textField : TextFieldView

    init {
        val bindings = ViewDataBinding.mapBindings(component, root, 1, null, null)
        ensureBindingComponentIsNotNull(BindingAdapters::class.java)
        this.textField = bindings[0] as TextFieldView
        this.textField.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val model = mModel
        val dirtyFlagsAndL = dirtyFlags and 3L

        if (dirtyFlagsAndL != 0L) {
            // Hand the model on to the text field's own binding
            val binding = this.textField.binding
            binding.viewModel = model
            synchronized(binding) {
                // Value 0x10 (16) is ORed into the child's flags under the child's lock. Then id
                // 21 is notified and H() is called.
                binding.mDirtyFlags = binding.mDirtyFlags or 0x10L
            }
            binding.notifyPropertyChanged(21)
            binding.H()

            // Pick the input type from the field type and clear the end icon
            val textFieldBinding = this.textField.binding
            // Reads back the viewModel just stored, so a null mModel skips the input type step
            // entirely.
            val textFieldModel = textFieldBinding.viewModel
            if (textFieldModel != null) {
                val inputField = textFieldBinding.editText
                // Ordinal 0 gives 32 or 1 = 33, and ordinal 1 gives 1. Any other ordinal throws
                // NoWhenBranchMatchedException out of executeBindings.
                val inputType = when (textFieldModel.type.ordinal) {
                    0 -> 32 or 1
                    1 -> 1
                    else -> throw NoWhenBranchMatchedException()
                }
                inputField.inputType = inputType
                textFieldBinding.textInputLayout.endIconMode = 0
            }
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
