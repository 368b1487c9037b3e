/*
 * Passes a CheckBox2 model to the CheckBoxView's own binding. The constructor finds the single
 * mapped view, tags the root and calls invalidateAll(), so a first bind is scheduled even before a
 * model exists. setModel() and invalidateAll() each set a dirty bit and request a rebind, and
 * executeBindings() forwards the model when either bit is set.
 */
package app.forms.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.H
import com.pritatec.dynamic.forms.ui.view.checkbox.CheckBoxView
import app.form.CheckBox2
import androidx.databinding.DataBindingComponent
import app.ui.common.BindingAdapters

class CheckBoxBindingImpl(component: DataBindingComponent, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField
    var mModel: CheckBox2? = null
    @JvmField
    var dirtyFlags: Long = -1L
    val checkBox: CheckBoxView

    init {
        val bindings = ViewDataBinding.mapBindings(component, root, 1, null, null)
        ensureBindingComponentIsNotNull(BindingAdapters::class.java)
        this.checkBox = bindings[0] as CheckBoxView
        this.checkBox.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    fun setModel(model: CheckBox2?) {
        this.mModel = model
        synchronized(this) {
            // Value 1 marks a new model and invalidateAll() stores 2. If both happen before a
            // bind, the flags are 3, and 3 and 3 is nonzero, so one bind covers both.
            dirtyFlags = dirtyFlags or (1L shl 0)
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // Reading and clearing in one locked step means a bit set by another thread during the
            // bind is kept for the next rebind.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val model = mModel
        val dirtyFlagsAndL = dirtyFlags and 3L

        if (dirtyFlagsAndL != 0L) {
            // Hand the model on to the check box's own binding
            val binding = this.checkBox.binding
            binding.viewModel = model
            synchronized(binding) {
                // Value 2 is ORed into the child's flags under the child binding's own lock. The
                // child is then notified with id 21 and H() is called on it.
                binding.mDirtyFlags = binding.mDirtyFlags or 2L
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

    override fun onFieldChange(localFieldId: Int, source: Any?, fieldId: Int): Boolean {
        return false
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
