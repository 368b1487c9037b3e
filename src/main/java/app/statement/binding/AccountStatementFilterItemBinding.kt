/*
 * Binds one filter row, made of a check box, a title, a divider and the row container, to an
 * AccountStatementFilterModel. Setting item marks bit 0x2, and the item's checked field, observed
 * in slot 0, marks bit 0x1 when it changes; each marking requests a rebind. executeBindings clears
 * the bits under the lock, syncs the check box on any bit, and refreshes the title and divider
 * only on a new item or a full rebind.
 */
package app.statement.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindings
import androidx.databinding.Observable
import app.bonds.ui.BondUtils
import androidx.databinding.DataBindingComponent
import app.ui.common.WalletComposables
import di.marker.AccountStatementFilterModel
import androidx.databinding.d

class AccountStatementFilterItemBinding(
    component: DataBindingComponent?,
    root: View,
    @JvmField val checkBox: CheckBox,
    @JvmField val container: ConstraintLayout,
    @JvmField val titleText: TextView,
    @JvmField val dividerView: View
) : ViewDataBinding(component, root, 1) {
    @JvmField
    internal var mItem: AccountStatementFilterModel? = null

    /** The row's filter, under the name its adapter gives it; setting it rebinds the row. */
    internal var item: AccountStatementFilterModel?
        get() = mItem
        set(value) {
            mItem = value
            // Bit 0x2 lies in both the 0x7 and 0x6 masks, so a new item rebinds every view.
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            requestRebind()
        }

    // Dirty bits: 0x1 checked state, 0x2 item, 0x4 static bindings.
    @JvmField
    var mDirtyFlags: Long = 0L

    override fun invalidateAll() {
        synchronized(this) {
            // 0x4 alone reaches every block, as both 0x7 and 0x6 contain it; mDirtyFlags starts at
            // 0, so the call from inflate is what schedules the first bind.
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

    /**
     * A checked change marks only 0x1, which is outside 0x6, so the check box updates while the
     * title and divider stay as they are.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                    return true
                }
            }
        }
        return false
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val item = mItem
        val itemFlags = dirtyFlags and 0x7L
        var title: String? = null
        var underline = false
        var checked = false
        if (itemFlags != 0L) {
            // Without an item, title stays null and underline false, and those defaults are what
            // get applied below.
            if ((dirtyFlags and 0x6L) != 0L && item != null) {
                title = item.title
                underline = item.underline
            }
            val checkedField = item?.checked
            // Registering the new item's field, or null, detaches the listener from a previous
            // item's field, so a reused row stops following the old item.
            updateRegistration(0, checkedField)
            if (checkedField != null) {
                checked = checkedField.d
            }
        }
        if (itemFlags != 0L) {
            if (checkBox.isChecked != checked) checkBox.isChecked = checked
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            WalletComposables.setTextIfChanged(titleText, title)
            BondUtils.visibleIf(dividerView, underline)
        }
    }

    companion object {
        const val INIT_FLAG = 0

        /** Inflates account_statement_filter_item (slots as the module's mapper reads them: row 0, title 1, check box 2, divider 3). */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AccountStatementFilterItemBinding {
            // The row is inflated unattached and added by hand when attachToParent is true; with a
            // null parent nothing is added.
            val root = inflater.inflate(R.layout.account_statement_filter_item, parent, false)
            if (attachToParent) parent?.addView(root)
            val component = DataBindingUtil.getDefaultComponent()
            val views = ViewDataBindings.mapBindings(component, root, 4, null, null)
            return AccountStatementFilterItemBinding(component, root, views[2] as CheckBox, views[0] as ConstraintLayout,
                views[1] as TextView, views[3] as View).apply {
                // The binding tags left by mapping are cleared before invalidateAll schedules the
                // first full bind.
                checkBox.tag = null
                container.tag = null
                titleText.tag = null
                dividerView.tag = null
                invalidateAll()
            }
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
