/*
 * Binds a country-input item onto the row views inherited from DynamicFieldBinding. The item's
 * code picks a flag image, its value fills the title, and its isHidden flag shows or hides the
 * whole row. Its placeholder and upperLine drive the label, subtitle and bottom divider. Each of
 * the three observed fields sets one dirty bit through onFieldChange, while invalidateAll sets a
 * bit that forces every group. executeBindings takes and clears the bits under the lock, reads
 * only the groups whose bits are set, then writes the views; the private getters only rename the
 * base binding's views and item.
 */
package app.forms.ui

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.Observable
import app.bonds.ui.BondUtils
import app.databinding.fields.NonNullObservableField
import androidx.databinding.DataBindingComponent
import app.ui.common.CountryUtils
import app.ui.common.setTextIfChanged
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.d
import app.ui.common.setVisibleOrGone

class CountryInputBinding(
        component: DataBindingComponent,
        view: View,
        rootLayout: ConstraintLayout,
        title: TextView,
        icon: ImageView,
        dynamictextLabel: TextView,
        subtextTextview: TextView,
        dividerBottom: View
) : DynamicFieldBinding(component, view, rootLayout, title, icon, dynamictextLabel, subtextTextview, dividerBottom) {
    /**
     * Pending-change bits: 0x1 code, 0x2 value, 0x4 isHidden, 0x10 full rebind. Every access in
     * this class holds the instance lock.
     */
    @JvmField
    var mDirtyFlags: Long = 0L
    // The generated names of the base binding's views and item.
    private val mItem get() = item
    private val title get() = titleView
    private val icon get() = iconView
    private val dynamictextLabel get() = valueView
    private val subtextTextview get() = subtitleView
    private val dividerBottom get() = divider

    /**
     * Copies and zeroes the flags in one locked step, so a change that arrives mid-pass sets fresh
     * bits and causes another pass instead of being lost. Every mask below includes 0x10, so a
     * full invalidation refreshes every view.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var item = mItem
        var isVisible = false
        var isValueEmpty = false
        var codeString: String? = null
        var itemIsTopGetPlaceholder: String? = null
        var itemIsTopGetTop = false
        var valueString: String? = null
        var itemIsHiddenD = false
        if ((dirtyFlags and 0x1fL) != 0L) {
            // placeholder and upperLine are plain properties with no listener, so they are re-read
            // only when mask 0x18 hits; of the bits this class sets, that is only the full-rebind
            // bit.
            if ((dirtyFlags and 0x18L) != 0L) {
                if (item != null) {
                    itemIsTopGetTop = item.upperLine
                    itemIsTopGetPlaceholder = item.placeholder
                }
            }
            if ((dirtyFlags and 0x19L) != 0L) {
                val code = item?.code
                // Moves listener slot 0 to the current code field, so its later changes come back
                // to onFieldChange as localFieldId 0.
                updateRegistration(0, code)
                codeString = code?.get() as String?
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                val value = item?.value
                updateRegistration(1, value)
                // One emptiness test drives opposite visibilities. A null or empty value shows the
                // label and hides the title and subtitle, while a value such as "DE" hides the
                // label and shows both.
                valueString = value?.get() as String?
                isValueEmpty = TextUtils.isEmpty(valueString)
                itemIsHiddenD = !isValueEmpty
            }
            if ((dirtyFlags and 0x1cL) != 0L) {
                val isHidden = item?.isHidden
                updateRegistration(2, isHidden)
                // A null item or null isHidden counts as not hidden, so the row stays visible.
                isVisible = !(isHidden?.d ?: false)
            }
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            with(BondUtils) {
                rootLayout.setVisibleOrGone(isVisible)
            }
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            // The title shows the value itself, not the placeholder.
            title.setTextIfChanged(valueString)
            with(BondUtils) {
                title.setVisibleOrGone(itemIsHiddenD)
            }
            with(BondUtils) {
                dynamictextLabel.setVisibleOrGone(isValueEmpty)
            }
            with(BondUtils) {
                subtextTextview.setVisibleOrGone(itemIsHiddenD)
            }
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            val iconContext = icon.context
            val helperGetFlagResId = CountryUtils.getFlagResId(iconContext, codeString!!)
            // The background drawable is reapplied each time the code group runs, before the flag
            // resource is set.
            icon.setBackground(AppCompatResources.getDrawable(icon.context, 2131231237))
            icon.setImageResource(helperGetFlagResId)
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            // Label and subtitle get the same placeholder text; which of them is visible depends
            // on the value group above.
            dynamictextLabel.setTextIfChanged(itemIsTopGetPlaceholder)
            subtextTextview.setTextIfChanged(itemIsTopGetPlaceholder)
            with(BondUtils) {
                dividerBottom.setVisibleOrGone(itemIsTopGetTop)
            }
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

    /**
     * Assigns 0x10 instead of OR-ing it in, which still refreshes everything because every mask
     * includes that bit.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 code, 1 value, 2 isHidden.
     * Returning true tells the base binding that a rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeItemShowClear(`object` as NonNullObservableField<*>?, fieldId)
            1 -> return onChangeItemValue(`object` as NonNullObservableField<*>?, fieldId)
            2 -> return onChangeItemIsHidden(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }

    /**
     * Handles slot 0, which is registered to item.code. Only fieldId 0, the whole-object change,
     * sets the bit.
     */
    private fun onChangeItemShowClear(`object`: NonNullObservableField<*>?, fieldId: Int): Boolean {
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

    private fun onChangeItemValue(`object`: NonNullObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeItemIsHidden(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Filled once when the class is loaded; each entry maps a view id to an index.
            sViewsWithIds =
                    SparseIntArray()
            sViewsWithIds.put(2131362895, 6)
            sViewsWithIds.put(2131363813, 7)
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
