/*
 * Turns an ExpandableTextField model into a FieldUiModel and hands it to the
 * ExpandableTextFieldView's own binding. The constructor locates the view, tags the root and calls
 * invalidateAll(). mModel has no setter here, so it must be assigned before that scheduled bind
 * runs. Each bind with dirty bits does three things: it rebuilds the FieldUiModel, reveals the
 * input layout when text is present, and calls observeState() on the view.
 */
package app.forms.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import app.bonds.ui.BondUtils
import com.pritatec.core.ui.signup.ExpandableTextFieldView
import app.databinding.fields.NonNullObservableField
import field.FieldUiModel
import app.form.ExpandableTextField
import androidx.databinding.DataBindingComponent
import app.ui.common.BindingAdapters

class ExpandableTextFieldBindingImpl(component: DataBindingComponent, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField
    var mModel: ExpandableTextField? = null
    @JvmField
    var dirtyFlags: Long = -1L
    val expandableTextField : ExpandableTextFieldView

    init {
        val bindings = mapBindings(component, root, 1, null, null)
        ensureBindingComponentIsNotNull(BindingAdapters::class.java)
        this.expandableTextField = bindings[0] as ExpandableTextFieldView
        this.expandableTextField.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val model = mModel

        val dirtyFlagsAndL = dirtyFlags and 3L

        if (dirtyFlagsAndL != 0L) {
            // The !! throws NullPointerException if mModel is still null when a bind with dirty
            // bits runs. The casts below check only the NonNullObservableField class, since its
            // type argument is erased.
            val value = model!!.text
            // Arguments follow the constructor order: text, error text, validity, enabled,
            // placeholder, title, icon.
            @Suppress("UNCHECKED_CAST")
            val field = FieldUiModel(
                value as NonNullObservableField<String>,
                model.errorText as NonNullObservableField<String?>,
                model.isValid,
                model.enabled,
                model.placeholder,
                model.title,
                model.iconRes,
            )
            // Hand the field state on to the view's own binding
            val binding = this.expandableTextField.binding
            binding.viewState = field
            synchronized(binding) {
                // Value 8 is ORed in under the child's own lock. The child is then notified with
                // id 21 and asked to rebind.
                binding.mDirtyFlags = binding.mDirtyFlags or 8L
            }
            binding.notifyPropertyChanged(21)
            binding.requestRebind()

            // Show the input layout when there is already a value
            if (value.get().length > 0) {
                // Text such as "abc" (length 3) makes the layout visible. Empty text leaves its
                // visibility as it was, so it is never hidden here.
                val inputLayout = this.expandableTextField.binding.inputLayout
                BondUtils.setVisibleOrGone(inputLayout, true)
            }
            // Runs on every bind with dirty bits, after the child binding already holds the new
            // state.
            this.expandableTextField.observeState()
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
