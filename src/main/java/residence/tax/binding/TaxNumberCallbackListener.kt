package residence.tax.binding

import androidx.databinding.InverseBindingListener
import app.ui.common.getTextString

/**
 * Writes an edited view of a tax residence item back to the item; id picks the view: 0 the first input into
 * city, 1 the second input into postalCode (as ResidenceTaxFormBinding pairs them), any other the tax number.
 */
class TaxNumberCallbackListener(private val binding: ResidenceTaxFormBinding, private val id: Int) :
    InverseBindingListener {

    override fun onChange() {
        val item = binding.taxViewModel ?: return
        when (id) {
            0 -> item.city?.set(getTextString(binding.firstNameInput))
            1 -> item.postalCode?.set(getTextString(binding.lastNameInput))
            else -> binding.taxNumberInput.taxNumber?.let { item.taxNumber.set(it) }
        }
    }
}
