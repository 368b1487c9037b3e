/*
 * Binds one priority row: a title with the priority number, a check icon and a divider, all drawn
 * from a CustomPriorityItem. Setting state marks bit 0x2, invalidateAll sets 0x4, and a change to
 * the item's checked observable sets 0x1 through onFieldChange. executeBindings takes the bits
 * under a lock. It always re-reads checked, but redraws text and divider only for 0x2 or 0x4.
 */
package ui.binding.counter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.ui.binding.VisibilityBindings
import androidx.databinding.DataBindingComponent
import app.loans.CustomPriorityItem
import app.ui.binding.ViewBindingAdapters
import app.ui.common.setTextIfChanged

class ReturnsSummaryBinding : ViewDataBinding {

    // views
    val iconView: ImageView
    val mboundView0: ConstraintLayout
    val titleView: TextView
    val viewDivider: View

    // variables
    var state: CustomPriorityItem? = null
        set(value) {
            // The item is stored first and the bit set afterwards, so the queued rebind reads the
            // new item.
            field = value
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            requestRebind()
        }
    /**
     * The starting -1 is replaced by 0x4 when the constructor calls invalidateAll, before any bind
     * runs.
     */
    var mDirtyFlags: Long = -1L

    /**
     * mapBindings with 4 slots: 0 is the root ConstraintLayout, 1 the title, 2 the check icon and
     * 3 the divider.
     */
    constructor(bindingComponent: DataBindingComponent, root: View): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)) {
    }
    private constructor(bindingComponent: DataBindingComponent, root: View, bindings: Array<Any?>)
        : super(bindingComponent, root, 1) {
        ensureBindingComponentIsNotNull(ViewBindingAdapters::class.java)
        this.iconView = bindings[2] as ImageView
        this.iconView.setTag(null)
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.titleView = bindings[1] as TextView
        this.titleView.setTag(null)
        this.viewDivider = bindings[3] as View
        this.viewDivider.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
    override fun invalidateAll() {
        synchronized(this) {
                    // Assigning 0x4 matches both masks, 0x7 and 0x6, so a full invalidate redraws
                    // the icon, divider and title.
                    mDirtyFlags = 0x4L
        }
        requestRebind()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Id 0 is the item's checked observable, registered in executeBindings.
            0 -> return onChangeState(observable as ObservableBoolean, fieldId)
        }
        return false
    }
    private fun onChangeState(stateInput: ObservableBoolean, fieldId: Int): Boolean {
        when (fieldId) {
            // fieldId 0: the whole observable changed
            0 -> {
                synchronized(this) {
                    // Bit 0x1 matches 0x7 but not 0x6. A checked toggle therefore only shows or
                    // hides the icon and leaves the title and divider alone.
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var stateGetChecked: Boolean = false
        var stateGetUnderline: Boolean = false
        var stateGetPriority: String? = null
        val state = this.state
        val stateObservableGetChecked: ObservableBoolean?

        if ((dirtyFlags and 0x7L) != 0L) {
            if ((dirtyFlags and 0x6L) != 0L) {
                // With no item the title becomes "0" and the divider is hidden. For an item with
                // priority 3 the title is "3".
                stateGetPriority = (if(state != null) state.priority else 0).toString()
                stateGetUnderline = if(state != null) state.underline else false
            }

            // Re-registering id 0 on every pass moves the listener to the current item's checked
            // field when state changes. A missing item or field counts as unchecked, so the icon
            // is hidden.
            stateObservableGetChecked = state?.checked
            updateRegistration(0, stateObservableGetChecked)
            stateGetChecked = stateObservableGetChecked?.get() ?: false
        }

        if ((dirtyFlags and 0x7L) != 0L) {
            VisibilityBindings.setVisibleOrGone(this.iconView, stateGetChecked)
        }
        // Text goes through setTextIfChanged, so a rebind with the same priority string does not
        // reset the title.
        if ((dirtyFlags and 0x6L) != 0L) {
            VisibilityBindings.setVisibleOrGone(this.viewDivider, stateGetUnderline)
            setTextIfChanged(titleView, stateGetPriority);
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
