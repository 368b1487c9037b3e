/*
 * Binds one survey option row that has a checkbox. executeBindings reads checkState from the base
 * class and pushes the option's selection and title onto the checkbox and caption. The selectable
 * flag sets the enabled state of the checkbox, content and caption, and the underline flag shows
 * or hides the footer. invalidateAll sets dirtyFlags, and executeBindings takes and clears them
 * under a lock before touching views, so a rebind requested meanwhile is kept for the next pass.
 */
package app.databinding2

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.DataBindingComponent
import app.ui.common.CompoundButtonBindings
import app.ui.common.TextViewBindings
import app.ui.binding.VisibilityBindings
import com.pritatec.suitability.network.model.SuitabilitySurvey

class SuitabilityCheckboxOptionBinding(
    component: DataBindingComponent, view: View, checkBox: CheckBox, contentView: View,
    captionView: TextView, footerView: View
) : CheckItemBindingBase(component, view, checkBox, contentView, captionView, footerView) {
    /**
     * Any bit inside mask 3 triggers the view updates. invalidateAll sets 2, so a value of 0 means
     * nothing is pending.
     */
    var dirtyFlags: Long = 0L

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        var title: String? = null
        var footerVisible: Boolean = false
        var isSelected: Boolean = false
        var item = checkState
        var optionItem: SuitabilitySurvey.Question.Option? = null
        var enabled = false

        if ((3L and dirtyFlags) != 0L) {
            // A null checkState leaves every value at its default: views disabled, footer gone,
            // box unchecked and caption text null.
            enabled = item?.selectable ?: false
            footerVisible = item?.underline ?: false
            optionItem = item?.option
            if (optionItem != null) {
                isSelected = optionItem.selected
                title = optionItem.title
            }
        }

        if ((3L and dirtyFlags) != 0L) {
            CompoundButtonBindings.setCheckedIfChanged(checkBox, isSelected)
            // The enabled state goes to the box, the content and the caption together, so the row
            // greys out as one when its option is not selectable.
            checkBox.setEnabled(enabled)
            contentView.setEnabled(enabled)
            captionView.setEnabled(enabled)
            TextViewBindings.setTextIfChanged(captionView, title)
            VisibilityBindings.setVisibleOrGone(footerView, footerVisible)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
