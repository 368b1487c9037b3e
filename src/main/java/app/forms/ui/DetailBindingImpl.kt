/*
 * Binds one read-only form detail row to its item. The placeholder labels the row, the observable
 * value fills the value and hint views, an observable hidden flag shows or hides the whole row,
 * and two dividers follow the item's line settings. Value and hidden-flag changes arrive through
 * onFieldChange as bits 0x1 and 0x2, and invalidateAll sets 0x10, which lies in every mask.
 * executeBindings takes and clears the bits under the lock, reads only the fields whose mask is
 * hit and re-registers their listeners. It then updates just the matching views.
 */
package app.forms.ui

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import app.bonds.ui.BondUtils
import app.databinding.fields.NonNullObservableField
import app.form.Generic
import androidx.databinding.DataBindingComponent
import app.ui.common.ViewDensity as UiComponents
import app.ui.common.WalletComposables
import androidx.databinding.d

class DetailBindingImpl constructor(bindingComponent: DataBindingComponent?, root: View, topDivider: View, rootLayout: ConstraintLayout, titleView: TextView?, subtitleView: TextView?, valueView: TextView?, bottomDivider: View, hintView: TextView?) : DynamicFieldWithHintBinding(bindingComponent, root, topDivider, rootLayout, titleView, subtitleView, valueView, bottomDivider, hintView) {
    /**
     * Overwrites pending bits with 0x10, which every mask in executeBindings includes.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Slot 0 is item.value and slot 1 is item.isHidden, matching the updateRegistration(0, ...) and updateRegistration(1, ...) calls
     * in s(). Only fieldId 0 marks a bit; any other id reports no change.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeItemValue((observable as NonNullObservableField<*>?), fieldId)
            1 -> return onChangeItemIsHidden((observable as ObservableBoolean?), fieldId)
        }
        return false
    }

    /**
     * A value change marks 0x1, which is read under mask 0x15; onChangeItemIsHidden marks 0x2,
     * which is read under 0x16.
     */
    private fun onChangeItemValue(ItemValue: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeItemIsHidden(ItemIsHidden: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Remove pending changes
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val item: Generic? = this.item
        var itemIsHidden: ObservableBoolean? = null
        var itemPlaceholder: String? = null
        var hiddenFlag = 0
        var marginDp = 0
        var bottomLine: Boolean
        var notBottomLine: Boolean
        var itemValueR: String?
        var isEmpty: Boolean
        var notHidden: Int
        var hasValue: Boolean
        if (dirtyFlags and 0x17L != 0L) {
            // Divider and placeholder data are read only under 0x14, that is bit 0x4 or a full
            // pass, so a value-only change (0x1) skips them.
            val dividerFlags = dirtyFlags and 0x14L
            val dividerMarginDp: Int
            if (dividerFlags != 0L) {
                val fullWidthDivider: Boolean
                if (item != null) {
                    fullWidthDivider = item.bottomVisible
                    itemPlaceholder = item.placeholder
                    bottomLine = item.bottomLine
                } else {
                    itemPlaceholder = null
                    bottomLine = false
                    fullWidthDivider = false
                }
                if (dividerFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (fullWidthDivider) 64L else 32L
                }
                // A full-width divider (bottomVisible true) gets a 0dp start margin, otherwise
                // 16dp. With a null item both line flags read as false, which gives 16dp.
                dividerMarginDp = if (fullWidthDivider) 0 else 16
                notBottomLine = !bottomLine
            } else {
                itemPlaceholder = null
                bottomLine = false
                dividerMarginDp = 0
                notBottomLine = false
            }
            if (dirtyFlags and 0x15L != 0L) {
                val itemValue: NonNullObservableField<*>?
                if (item != null) {
                    itemValue = item.value
                } else {
                    itemValue = null
                }
                updateRegistration(0, itemValue)
                if (itemValue != null) {
                    itemValueR = itemValue.r() as String?
                } else {
                    itemValueR = null
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing value and an empty
                // string both give isEmpty = true and hasValue = false.
                isEmpty = TextUtils.isEmpty(itemValueR)
                hasValue = !isEmpty
            } else {
                itemValueR = null
                isEmpty = false
                hasValue = false
            }
            if (dirtyFlags and 0x16L != 0L) {
                if (item != null) {
                    itemIsHidden = item.isHidden
                }
                updateRegistration(1, itemIsHidden)
                if (itemIsHidden != null) {
                    // hiddenFlag becomes 1 when the field's d is true, and then the xor flips it.
                    // Hidden gives 0 and the row is gone; not hidden, or a null field, gives 1 and
                    // the row is shown.
                    hiddenFlag = if (itemIsHidden.d) 1 else 0
                }
                hiddenFlag = hiddenFlag xor 1
            }
            notHidden = hiddenFlag
            marginDp = dividerMarginDp
        } else {
            itemValueR = null
            notHidden = 0
            hasValue = false
            bottomLine = false
            isEmpty = false
            notBottomLine = false
        }
        if (0x14L and dirtyFlags != 0L) {
            val topDivider: View = this.topDivider
            // viewDpToPx converts the chosen dp margin for this view, and the params are assigned
            // back so the new marginStart takes effect.
            val marginStart = UiComponents.viewDpToPx(topDivider, marginDp)
            val layoutParams = topDivider.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = marginStart.toInt()
            topDivider.layoutParams = layoutParams
            // bottomLine decides both dividers at once: true shows the top one and hides the
            // bottom one, and false does the reverse. After this step exactly one of them is
            // visible.
            BondUtils.setVisibleOrGone(this.topDivider, bottomLine)
            WalletComposables.setTextIfChanged(this.titleView, itemPlaceholder)
            WalletComposables.setTextIfChanged(this.subtitleView, itemPlaceholder)
            BondUtils.setVisibleOrGone(this.bottomDivider, notBottomLine)
        }
        if (dirtyFlags and 0x16L != 0L) {
            BondUtils.setVisibleOrGone(this.rootLayout, notHidden != 0)
        }
        if (dirtyFlags and 0x15L != 0L) {
            // Example: the value "42" gives hasValue = true, so the title hides while subtitle,
            // value and hint show, with "42" set on value and hint. An empty value shows only the
            // title.
            BondUtils.setVisibleOrGone(this.titleView, isEmpty)
            BondUtils.setVisibleOrGone(this.subtitleView, hasValue)
            WalletComposables.setTextIfChanged(this.valueView, itemValueR)
            BondUtils.setVisibleOrGone(this.valueView, hasValue)
            WalletComposables.setTextIfChanged(this.hintView, itemValueR)
            BondUtils.setVisibleOrGone(this.hintView, hasValue)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            this.put(2131362895, 7)
        }
    }

    /**
     * Pending bits, cleared under synchronized(this) when executeBindings starts.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
