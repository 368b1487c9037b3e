/*
 * Binds one row of a country list: flag, name and an arrow shown only for the selected country.
 * Bit 1 or the full-refresh bit 4 reloads the flag and name, while bit 2 alone only re-evaluates
 * the arrow; executeBindings takes and clears the bits under the lock before touching views.
 */
package app.ui.databinding3

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.common.CountryUtils
import app.ui.common.WalletComposables
import androidx.databinding.DataBindingComponent
import androidx.appcompat.content.res.AppCompatResources
import app.ui.view.ViewExtensions

class CountrySelectBinding(
    component: DataBindingComponent?,
    view: View?,
    arrow: ImageView,
    countryItem: ConstraintLayout,
    countryFlag: ImageView,
    countryName: TextView
) : ImageShapeMappings(component, view, arrow, countryItem, countryFlag, countryName) {

    var mDirtyFlags: Long = 0

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 4 is the full refresh; both masks in executeBindings include it.
            mDirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val countryModel = country
        val selectedCountry = selected
        val bindFlags = dirtyFlags and 0x7L
        var cName: String? = null
        var cCode: String? = null
        var isSelected = false
        if (bindFlags != 0L) {
            if ((dirtyFlags and 0x5L) != 0L && countryModel != null) {
                cName = countryModel.name
                cCode = countryModel.code
            }
            // Uses the model's equals, so an equal copy of the selected country also shows the
            // arrow; a null country never does.
            isSelected = countryModel != null && countryModel.equals(selectedCountry)
        }
        if (bindFlags != 0L) {
            ViewExtensions.setVisibleOrGone(arrow, isSelected)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            val flagView = countryFlag
            val context = flagView.context
            // Needs a country whenever bit 1 or 4 is dirty, since its code is asserted non-null.
            val flagResourceId = CountryUtils.flagResource(context, cCode!!)
            flagView.background = AppCompatResources.getDrawable(flagView.context, 2131231237)
            flagView.setImageResource(flagResourceId)
            WalletComposables.setTextIfChanged(countryName, cName)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    companion object {
        val viewIds = SparseIntArray().apply {
            put(2131363813, 4)
        }
    }
}
