/*
 * Binds one country row: a check box kept in step with the item's checked ObservableBoolean, a
 * flag image picked from the ISO code, and the country name. Changes arrive as bits in
 * mDirtyFlags, set by invalidateAll and by onFieldChange when the registered checked field fires.
 * executeBindings takes and clears those bits under the lock and updates only the views the bits
 * cover. Each pass with any bit set re-registers whatever checked field the current item has.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import app.ui.common.CountryUtils
import app.ui.common.WelcomeUi
import compat.ResourceCompat as ResourceLoader
import app.ui.common.UiHelpers

class CountryItemBinding(
    component: DataBindingComponent,
    view: View,
    checkBox: CheckBox,
    countryContainer: ConstraintLayout,
    countryFlagIcon: ImageView,
    labelText: TextView
) : CheckableItemBinding(component, view, checkBox, countryContainer, countryFlagIcon, labelText) {
    @JvmField
    var checkedListener: InverseBindingListener? = null

    /**
     * Bit 1 means the checked field changed and bit 4 means a full rebind from invalidateAll; bit
     * 2 joins 4 in gating the name and flag. Zero means nothing is pending.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Only local field 0, the registered checked field, with property id 0 sets bit 1. Returning
     * true asks for a rebind; false ignores the event.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0) {
            obj as ObservableBoolean?
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        // Snapshot and clear the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val itemModel = this.itemModel
        val changed = dirtyFlags and 7L
        var checked = false
        var checkedField: ObservableBoolean? = null
        var isoCode: String? = null
        var name: String? = null
        if (changed != 0L) {
            // The ISO code and name are read only for bits 2 or 4. After a checked-only change
            // (flags 1) they stay null, and the flag and label block below is skipped by the same
            // bits.
            if ((dirtyFlags and 6L) != 0L && itemModel != null) {
                isoCode = itemModel.isoCode
                name = itemModel.name
            }
            if (itemModel != null) {
                checkedField = itemModel.checked
            }
            // Registers the field as local field 0 so its changes reach onFieldChange; with no
            // item, null is passed, the old observation is dropped and checked stays false.
            updateRegistration(0, checkedField)
            if (checkedField != null) {
                checked = checkedField.get()
            }
        }
        if (changed != 0L) {
            // Example: invalidateAll sets 4, so the box shows the field's value; a later toggle
            // sets only bit 1, and only the read above and this line run.
            WelcomeUi.bindChecked(checkBox, checked)
        }
        if ((dirtyFlags and 4L) != 0L) {
            // The change listener is attached only on a full rebind; a toggle alone does not
            // replace it.
            WelcomeUi.bindOnCheckedChanged(checkBox, checkedListener)
        }
        if ((dirtyFlags and 6L) != 0L) {
            val flagIcon = iconImage
            val context = flagIcon.context
            // With no item the ISO code is null and is passed on as is.
            val flagResource = CountryUtils.getFlagResource(context, isoCode)
            flagIcon.background = ResourceLoader.getDrawable(flagIcon.context, 2131231237)
            flagIcon.setImageResource(flagResource)
            UiHelpers.setTextIfChanged(labelText, name)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    companion object {
        /**
         * Maps one view id to binding slot 4, for a view found by id rather than by a binding tag.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131363813, 4)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
