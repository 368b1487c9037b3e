/*
 * Binds one Button to a Switcher state: collapsed, it shows a count label formatted with the
 * state's amount and has no top margin; expanded, it shows the hide label with an 8 dp top margin.
 * Only invalidateAll sets dirty bits, so a caller that assigns state must call it before
 * executeBindings applies anything. Observable field changes are ignored.
 */
package app.binding

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.ViewDataBinding
import app.switcher.Switcher
import app.ui.common.UiComponents
import app.ui.common.WalletComposables
import androidx.databinding.DataBindingComponent

class ButtonBinding(bindingComponent: DataBindingComponent, root: View, val button: Button) :
    ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Bits 0b11 mean the state must be re-applied. executeBindings adds 0b101000 or 0b10100 to
     * pick a label, and only bit 0b10000 makes it format the count string.
     */
    var mDirtyFlags: Long = 0L
    var state: Switcher? = null

    override
    fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 2L }
        requestRebind()
    }

    override
    fun hasPendingBindings(): Boolean {
        synchronized(this) { if (this.mDirtyFlags == 0L)
            return false }
        return true
    }

    override
    fun onFieldChange(localFieldId: Int, field: Any, fieldId: Int): Boolean = false

    override
    fun executeBindings() {
        var dirtyFlags = 0L
        // Flags are read and cleared under the same lock that invalidateAll writes with, so an
        // invalidation that arrives later is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val switchVal = this.state
        var physValue = 0
        var booleanExpand = false
        val int2 = dirtyFlags and 0b11L
        var stateVariableString: String? = null
        var stringVal: String? = null
        if (int2 != 0L) {
            // A null state counts as collapsed; with the amount default of 0, the count label is
            // then formatted with 0.
            booleanExpand = switchVal?.expanded ?: false
            // Expanded state needs the hide label, collapsed state needs the count label
            if (int2 != 0L)
                dirtyFlags = if (booleanExpand) dirtyFlags or 0b101000L else dirtyFlags or 0b10100L

            physValue = if ((booleanExpand)) 8 else 0
        }
        if ((dirtyFlags and 0b10000L) != 0L) {
            val int4: Int = switchVal?.amount ?: 0
            stateVariableString = java.lang.String.format(this.button.resources.getString(R.string.expand_placeholder), int4)
        }
        if ((dirtyFlags and 0b11L) != 0L) {
            if ((booleanExpand)) {
                stringVal = button.resources.getString(R.string.hide)
            } else {
                stringVal = stateVariableString
            }
        }
        if ((dirtyFlags and 0b11L) != 0L) {
            WalletComposables.setTextIfChanged(button, stringVal)
            val topMargin = UiComponents.viewDpToPx(button, physValue)
            // The cast requires the parent to supply margin layout params. Reassigning them
            // afterwards makes the view lay out again with the new margin.
            val layoutParam = button.layoutParams as ViewGroup.MarginLayoutParams
            layoutParam.topMargin = topMargin.toInt()
            button.layoutParams = layoutParam
        }
    }

    companion object {
        val NO_ID: Int = 0
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
