/*
 * Binds one row of a phone country list: flag, country name, calling code and a check mark for the
 * selected country. Assigning country or selectedCountryCode marks nothing dirty; the only bit
 * ever set is 4, by invalidateAll, and since the flags start at zero nothing is drawn until that
 * is called.
 */
package app.ui.databinding3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.pritatec.countries.ui.phone.CountryPhoneModel
import app.ui.common.CountryUtils
import app.ui.common.WalletComposables
import androidx.databinding.DataBindingComponent
import androidx.appcompat.content.res.AppCompatResources
import app.ui.view.ViewExtensions
import java.util.Locale

public class PhoneCountryItemBinding(
    component: DataBindingComponent?,
    view: View,
    checkView: ImageView,
    callingCodeView: TextView,
    itemLayout: ConstraintLayout,
    flagView: ImageView,
    nameView: TextView
) : ViewDataBinding(component, view, 0)  {

    public val checkView: ImageView = checkView

    public val callingCodeView: TextView = callingCodeView

    public val itemLayout: ConstraintLayout = itemLayout

    public val flagView: ImageView = flagView

    public val nameView: TextView = nameView
    /**
     * Set only by invalidateAll and cleared by executeBindings.
     */
    public var mDirtyFlags: Long = 0

    public var country: CountryPhoneModel? = null

    public var selectedCountryCode: String? = null

    public companion object {

        public const val defaultIndex: Int = 0

    }


    override public fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override public fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * No variable ids are accepted; values are assigned through the country and
     * selectedCountryCode properties instead.
     */
    public override fun setVariable(variableId: Int, value: Any?): Boolean {
        return false
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    override public fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = country
        val selectedCountry = selectedCountryCode
        // Both masks below include bit 4, so every full refresh redraws the whole row.
        val bindFlags = dirtyFlags and 0x7L

        val isoCode: String?
        var isSelected = false
        var callCodeItemPhone: String? = null
        val countryNameTitleFieldHint: String?
        if (bindFlags != 0L) {
            isoCode = model?.isoCode
            // Codes are compared by value, and a missing code never matches
            if (isoCode != null && isoCode == selectedCountry) {
                isSelected = true
            }
            if ((dirtyFlags and 0x5L) != 0L) {
                // The name comes from the ISO code in the default locale, e.g. "DE" shows
                // "Germany" on an English device; model must be non-null here.
                countryNameTitleFieldHint = Locale("", model!!.isoCode).displayCountry
                callCodeItemPhone = model.callingCode
            } else {
                countryNameTitleFieldHint = null
            }
        } else {
            countryNameTitleFieldHint = null
            isoCode = null
        }
        if (bindFlags != 0L) {
            ViewExtensions.setVisibleOrGone(this.checkView, isSelected)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            WalletComposables.setTextIfChanged(this.callingCodeView, callCodeItemPhone)

            val flag = this.flagView
            val context = flag.context
            // isoCode was taken from the model above, so this also needs a non-null country.
            val flagResourceId = CountryUtils.flagResource(context, isoCode!!)
            flag.background = AppCompatResources.getDrawable(flag.context, 2131231237)
            flag.setImageResource(flagResourceId)

            WalletComposables.setTextIfChanged(this.nameView, countryNameTitleFieldHint)
        }
    }

}
