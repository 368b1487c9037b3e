/*
 * Copies a value the user changed in the form back into the bound tax item, with resourceId
 * choosing the source view and target field. Id 0 reads countryInput into countryOfTax, id 1 reads
 * the taxIdInput text into address, and any other id reads the switch state into reducedTaxRate.
 */
package residence.tax.binding

import androidx.databinding.InverseBindingListener
import app.ui.common.getTextString
import com.pritatec.data.common.model.CountryModel

// Writes a changed view value back to the tax item; resourceId picks which field.
class TaxFormCallback(val viewBinding: ResidenceTaxFormBinding, val resourceId: Int) :
    InverseBindingListener {

    override fun onChange() {
        val viewModelCountryOfTax: CountryModel?
        val viewModelAddress: String?
        val viewModelReducedTaxrate: Boolean
        when (resourceId) {
            0 -> {
                viewModelCountryOfTax = viewBinding.countryInput.country
                val taxViewModel = viewBinding.taxViewModel

                // If no tax item is bound, the view value is read but then dropped.
                if (taxViewModel != null) {
                    taxViewModel.countryOfTax.set(viewModelCountryOfTax)
                }
            }

            1 -> {
                viewModelAddress = getTextString(viewBinding.taxIdInput)
                val taxViewModel = viewBinding.taxViewModel

                if (taxViewModel != null) {
                    taxViewModel.address?.set(viewModelAddress)
                }
            }

            else -> {
                viewModelReducedTaxrate = viewBinding.noTaxSwitch.isChecked
                val taxViewModel = viewBinding.taxViewModel

                if (taxViewModel != null) {
                    taxViewModel.reducedTaxRate?.set(viewModelReducedTaxrate)
                }
            }

        }
    }

}
