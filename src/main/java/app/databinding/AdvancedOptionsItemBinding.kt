/*
 * Binds one row of the advanced-options list: a checkbox tied to the item's checked flag, a title,
 * and an underline shown or hidden. The item's checked observable is registered as local field 0
 * with dirty bit 0x1, and bit 0x4 from invalidateAll marks a full rebind. Because localItem is a
 * plain property, a new item is shown only after invalidateAll, while a change to checked alone
 * refreshes just the checkbox.
 */
package app.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.melvito.filter.FilterOptionItem
import app.ui.binding.VisibilityBindings
import app.util.TextViewExtensions
import app.util.UiExtensions

class AdvancedOptionsItemBinding(bindingComponent: androidx.databinding.DataBindingComponent, root: View,
        val checkBox: CheckBox, val rootLayout: ConstraintLayout, val title: TextView, val underline: View) :
        ViewDataBinding(bindingComponent, root, 1) {

    var localItem: FilterOptionItem? = null
    /**
     * Handed to the checkbox only during a full rebind, when bit 0x4 is set.
     */
    var localCheckBoxTint: AdvancedOptionCheckedListener? = AdvancedOptionCheckedListener(this)

    /**
     * Starts at 0, and nothing in this class sets it on construction, so no binding happens until
     * invalidateAll is called.
     */
    var mDirtyFlags: Long = 0L

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeItemChecked(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }

    // Field id 0 stands for a change of the whole observable
    private fun onChangeItemChecked(itemChecked: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val currentDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
            currentDirtyFlags
        }
        val item = localItem
        // 0x7 runs the checkbox work on any bit, while 0x6 limits title and underline to a full
        // rebind. Example: toggling checked sets 0x1, which passes 0x7 but not 0x6, so only
        // setChecked runs.
        val itemDirtyFlags = dirtyFlags and 0x7L
        var itemTitleGet: String? = null
        var itemChecked: ObservableBoolean? = null
        var itemUnderline = false
        var itemCheckedGet = false

        if (itemDirtyFlags != 0L) {
            if ((dirtyFlags and 0x6L) != 0L && item != null) {
                // read item.title
                itemTitleGet = item.title
                // read item.underline
                itemUnderline = item.underline
            }
            if (item != null) {
                // read item.checked
                itemChecked = item.checked
            }
            // Called even when item is null: registering null drops the listener from the previous
            // item's checked field.
            updateRegistration(0, itemChecked)

            if (itemChecked != null) {
                // read item.checked.get()
                itemCheckedGet = itemChecked.get()
            }
        }
        if (itemDirtyFlags != 0L) {
            // With no item, or no checked field, the checkbox is set to false.
            UiExtensions.setChecked(this.checkBox, itemCheckedGet)
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            UiExtensions.setOnCheckedChange(this.checkBox, localCheckBoxTint)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            TextViewExtensions.setText(this.title, itemTitleGet)
            VisibilityBindings.setVisibleOrGone(this.underline, itemUnderline)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
