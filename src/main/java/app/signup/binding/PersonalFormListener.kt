/*
 * Copies a value from the personal-info form's views back into the view model's formState.
 * arrayPosition selects the view: 0 copies the selected country, and any other value copies the
 * last-name text.
 */
package app.signup.binding

import androidx.databinding.InverseBindingListener
import app.ui.common.WalletComposables

class PersonalFormListener(
    val viewBinding: PersonalInfoBindingImpl,
    val arrayPosition: Int
) : InverseBindingListener {

    override fun onChange() {
        when (this.arrayPosition) {
            0 -> {
                val country = viewBinding.countryInput.country
                viewBinding.viewModel?.run {
                    // A null country leaves the previous selection in place.
                    country?.let { formState.selectedCountry.set(it) }
                }
            }

            else -> {
                val newValue = WalletComposables.getTextString(viewBinding.lastNameInput)
                viewBinding.viewModel?.run {
                    formState.lastName.set(newValue)
                }
            }
        }
    }
}
