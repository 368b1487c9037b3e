/*
 * Data binding for a loan row. It copies the item's name and amount into the title and value views
 * and applies the item's visible flag to the title, icon, value and container together. The
 * divider shows only when the item is both visible and flagged for an underline. onFieldChange
 * always returns false, so rebinds come through invalidateAll.
 */
package app.ui.binding3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import app.ui.view.VisibilityUtils
import pendingpayments.LendingCompanyItem as LoanItem

class LoanItemBinding(
    dataBindingComponent: androidx.databinding.DataBindingComponent,
    view: View,
    val dividerView: View,
    val titleIconView: ImageView,
    val titleView: TextView,
    val valueView: TextView,
    val containerLayout: ConstraintLayout,
) : ViewDataBinding(dataBindingComponent, view, ROOT_INDEX) {

    var state: LoanItem? = null

    /**
     * invalidateAll sets 0x2. The bind pass reacts to 0x1 or 0x2 and adds 0x8 (visible) or 0x4
     * (hidden) to its local copy.
     */
    var mDirtyFlags: Long = 0L

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var title: String? = null
        var dividerVisible = false
        val subtitle: String?
        val visible: Boolean
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val state = state
        if (dirtyFlags and 0x3L != 0L) {
            if (state != null) {
                title = state.name
                subtitle = state.amount
                visible = state.visible
            } else {
                subtitle = null
                visible = false
            }
            // This marker bit gates the underline read below, so underlineVisible is taken from
            // state only when the row is visible.
            dirtyFlags = if (visible) {
                dirtyFlags or 0x8L
            } else {
                dirtyFlags or 0x4L
            }
        } else {
            subtitle = null
            visible = false
        }
        // With visible and underlineVisible both true, the divider shows. With visible false,
        // dividerVisible stays false whatever underlineVisible holds.
        val underlineVisible = if (dirtyFlags and 0x8L != 0L && state != null) state.underlineVisible else false
        if (dirtyFlags and 0x3L != 0L && visible) {
            dividerVisible = underlineVisible
        }

        // With a null state, visible is false and the title and value texts are bound to null.
        if (dirtyFlags and 0x3L != 0L) {
            h5.k_2.B(titleView, title)
            VisibilityUtils.setVisibleOrGone(titleView, visible)
            VisibilityUtils.setVisibleOrGone(titleIconView, visible)
            VisibilityUtils.setVisibleOrGone(containerLayout, visible)
            h5.k_2.B(valueView, subtitle)
            VisibilityUtils.setVisibleOrGone(valueView, visible)
            VisibilityUtils.setVisibleOrGone(dividerView, dividerVisible)
        }
    }

    companion object {
        const val ROOT_INDEX = 0
    }


    // Only BR._all exists (no variable ids), so no variable is set through here.

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
