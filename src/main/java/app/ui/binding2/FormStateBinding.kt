/*
 * Binds two values from the inherited viewModel onto titleView and divider: its titleResId sets
 * the title text and its underline flag sets the divider. Changes are tracked in a dirty-flag word
 * guarded by this object's monitor. invalidateAll marks work and requestRebind schedules it.
 * executeBindings snapshots and clears the flags before touching any view, so a bit set during a
 * pass is kept for the next pass instead of being lost.
 */
package app.ui.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.databinding.DataBindingComponent
import app.ui.common.setTextResource
import app.ui.visibility.setVisibleOrGone
import com.pritatec.account.R

class FormStateBinding(bindingComponent: DataBindingComponent, root: View, divider: View, titleView: TextView,
                       rootLayout: ConstraintLayout) : DividerTitleBinding(bindingComponent, root, divider, titleView,
        rootLayout) {
    /**
     * Bit 0x2 is set by invalidateAll; executeBindings acts when either bit of mask 0x3 is set.
     */
    var dirtyFlags = 0x0L
    /** Public so that the binding that includes this one can schedule its rebind. */
    public override fun requestRebind() = super.requestRebind()

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0x0L
        }
        val dirtyFlagsUnderline = dirtyFlags
        val viewModel = this.viewModel
        var viewModelUnderline = false
        var viewModelUnderlineInt = 0
        val dirtyFlagsViewModelTitleResId = dirtyFlagsUnderline and 0x3L
        // With a null viewModel the title gets resource id 0 and the divider gets false. Example:
        // after invalidateAll, 0x2 and 0x3 is 0x2, so both views are refreshed.
        if (dirtyFlagsViewModelTitleResId != 0x0L) {
            if (viewModel != null) {
                viewModelUnderlineInt = viewModel.titleResId
                viewModelUnderline = viewModel.underline
            }
        }
        val viewModelUnderlineBoolean = viewModelUnderline
        if ((dirtyFlagsUnderline and 0x3L) != 0x0L) {
            setTextResource(titleView, viewModelUnderlineInt)
            setVisibleOrGone(divider, viewModelUnderlineBoolean)
        }
    }

    /**
     * This is true from invalidateAll until the next executeBindings clears the word under the
     * same lock.
     */
    override fun hasPendingBindings() =
            synchronized(this) { dirtyFlags != 0x0L }
    companion object {
        @JvmField
        val VIEW_IDS = SparseIntArray().apply {
            put(R.id.label, 0x3)
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
