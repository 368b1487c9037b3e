/*
 * Binds one row of the country list: the flag and name come from the row's country model, and the
 * check mark shows when that model's name equals countryName. Each pass reads and clears
 * mDirtyFlags under the lock. It then refreshes the check mark for any bit, and the flag and name
 * only for bits 0x1 or 0x4.
 */
package app.forms.ui

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import app.bonds.ui.BondUtils
import androidx.databinding.DataBindingComponent
import app.ui.common.CountryUtils
import app.ui.common.WalletComposables
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.CountryDropDownModel
import compat.ResourceCompat

/**
 * Shows one country row with flag, name and check mark. There are no observable fields, so G
 * ignores every change and the row redraws only through set dirty bits. invalidateAll() sets 0x4, which is in
 * both masks.
 */
class CountryItemBindingImpl constructor(bindingComponent: DataBindingComponent?, root: View, checkIcon: ImageView?, rootLayout: ConstraintLayout, flagView: ImageView?, nameView: TextView?) : CountryItemBinding(bindingComponent, root, flagView, rootLayout, checkIcon, nameView) {
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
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

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Remove pending changes
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val country: CountryDropDownModel? = this.country
        val countryName: String? = this.countryName
        // Example: a country named "Chile" with countryName "Chile" gives isSelected = true and a
        // visible check icon. If both names are null, null == null also counts as a match.
        val selectionFlags = 7L and dirtyFlags
        var isSelected = false
        var countryCode: String? = null
        val name: String?
        if (selectionFlags != 0L) {
            if (country != null) {
                name = country.name
            } else {
                name = null
            }
            if (name == countryName) {
                isSelected = true
            }
            // countryCode is read only under mask 5, the same mask that guards the flag update
            // below.
            if (dirtyFlags and 5L != 0L && country != null) {
                countryCode = country.code
            }
        } else {
            name = null
        }
        if (selectionFlags != 0L) {
            BondUtils.setVisibleOrGone(this.checkIcon, isSelected)
        }
        if (dirtyFlags and 5L != 0L) {
            val flagView: ImageView = this.flagView
            val context: Context = flagView.context
            val flagResource = CountryUtils.getFlagResource(context, countryCode!!)
            // The fixed background drawable is set again on every flag refresh, before the image
            // resource that getFlagResource looked up from the code.
            flagView.background = ResourceCompat.getDrawable(flagView.context, 2131231237)
            flagView.setImageResource(flagResource)
            WalletComposables.setTextIfChanged(nameView, name)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            this.put(2131363813, 4)
        }
    }

    /**
     * Pending bits, swapped out under synchronized(this) at the start of executeBindings.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
