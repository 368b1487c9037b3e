/*
 * Binds a plain multiple-choice row, with no text input, onto MultipleChoiceStandardBinding's
 * views. A checkbox mirrors item.checked and the label shows item.name. The top divider's inset
 * comes from item.bottomLine, and the bottom divider follows item.upperLine. Only checked is
 * observed, setting bit 0x1, while invalidateAll sets 0x8, which refreshes everything.
 * executeBindings takes and clears the bits under the lock before reading the item.
 */
package app.forms.ui

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.Observable
import app.bonds.ui.BondUtils
import androidx.databinding.DataBindingComponent
import app.ui.common.bindChecked
import app.ui.common.setTextIfChanged
import app.ui.common.viewDpToPx
import androidx.databinding.d
import app.ui.common.setVisibleOrGone

class MultipleChoiceStandardBindingImpl(
    bindingComponent: DataBindingComponent,
    root: View,
    dividerTop: View,
    checkboxSelection: CheckBox,
    rootView: ConstraintLayout,
    inputTitle: TextView,
    dividerBottom: View
) : MultipleChoiceStandardBinding(
    bindingComponent,
    root,
    dividerTop,
    checkboxSelection,
    rootView,
    inputTitle,
    dividerBottom
) {
    /**
     * Pending-change bits: 0x1 checked, 0x8 full rebind. Every access in this class holds the
     * instance lock.
     */
    @JvmField
    var mDirtyFlags: Long = 0L
    // The generated names of the base binding's views and item.
    private val mItem get() = item
    private val dividerTop get() = topDivider
    private val checkboxSelection get() = checkBox
    private val inputTitle get() = labelView
    private val dividerBottom get() = bottomDivider

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var item = mItem
        // Holds 1 when checked and 0 otherwise; it is compared with 0 when bound.
        var checkedViewModelD = 0
        var itemV2GetName: String? = null
        var viewDp = 0
        var itemV3GetTop = false
        if ((dirtyFlags and 0xbL) != 0L) {
            var itemV4 = false
            if ((dirtyFlags and 0xaL) != 0L) {
                // A null item leaves bottomLine false. That gives the 16 dp inset, a null label
                // and a gone bottom divider.
                var bottomLine = false
                if (item != null) {
                    itemV4 = item.upperLine
                    itemV2GetName = item.name
                    bottomLine = item.bottomLine
                }
                if (bottomLine) {
                    dirtyFlags = dirtyFlags or 0x20
                } else {
                    dirtyFlags = dirtyFlags or 0x10
                }
                viewDp = if (bottomLine) {
                    0
                } else {
                    16
                }
                itemV3GetTop = itemV4
            }
            // checked is read under the whole 0xb mask, so a change to it alone refreshes only the
            // checkbox. A null item or null field binds as unchecked.
            val checked = item?.checked
            updateRegistration(0, checked)
            if (checked?.d ?: false) {
                checkedViewModelD = 0x1
            }
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            // For example, with bottomLine false the start margin becomes viewDpToPx(16); with
            // true it becomes 0.
            val marginStart = dividerTop.viewDpToPx(viewDp)
            val params = dividerTop.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = marginStart.toInt()
            dividerTop.layoutParams = params
            inputTitle.setTextIfChanged(itemV2GetName)
            with(BondUtils) {
                dividerBottom.setVisibleOrGone(itemV3GetTop)
            }
        }
        if ((dirtyFlags and 0xbL) != 0L) {
            bindChecked(checkboxSelection, checkedViewModelD != 0)
        }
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
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeItemViewModel(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }

    private fun onChangeItemViewModel(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }


    // Only BR._all exists (no variable ids), so no variable is set through here.

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
