package de

// The card deposit screen's view helpers, moved here unchanged from UiHelpers.kt so that the rest of that file
// builds without the card screen; they build with DepositCardFragment and its binding.

import androidx.core.view.isVisible
import app.ui.R
import com.pritatec.money.ui.deposit.card.Address
import com.pritatec.money.ui.deposit.card.DepositCardFragment
import com.solretix.cardinalmobilesdk.Cardinal

fun DepositCardFragment.cleanupCardinal() {
    // The SDK singleton is cleaned up before the fragment drops its reference.
    Cardinal.getInstance().cleanup()
    cardinal = null
}

fun DepositCardFragment.setButtonsEnabled(enabled: Boolean) {
    binding.apply {
        cardFormFields.apply {
            monthEditText.isEnabled = enabled
            yearEditText.isEnabled = enabled
            cvcEditText.isEnabled = enabled
        }
        infoSection.action.isEnabled = enabled
        depositCardPayBtn.isEnabled = enabled
    }
}

fun DepositCardFragment.setLoadingState(isLoading: Boolean) {
    binding.apply {
        depositCardLoadingBar.isVisible = isLoading
        depositCardContent.isVisible = !isLoading
        // The error view is hidden whether loading starts or ends.
        generalErrorComposable.isVisible = false
        // Leaving the loading state does not re-show the pay button here, while showAddress does
        // set its visibility.
        if (isLoading) {
            depositCardPayBtn.isVisible = false
        }
        setButtonsEnabled(!isLoading)
    }
}

fun DepositCardFragment.showAddress(address: Address) {
    binding.apply {
        savedAddress = address
        // A blank country means no address is chosen yet, so the pay button and footer stay hidden
        // until one is picked.
        if (address.country.name.isBlank()) {
            infoSection.title.text = getString(R.string.screen_deposit_card_title)
            infoSection.message.text = getString(R.string.screen_deposit_card_message)
            depositCardPayBtn.isVisible = false
            formSection.depositCardFooterContainer.isVisible = false
        } else {
            val addressParts = listOf(
                address.city,
                address.street,
                address.postalCode,
                address.country.name,
            ).filterNot { it.isBlank() }

            infoSection.title.text = addressParts.joinToString(", ")
            infoSection.message.text = getString(R.string.screen_deposit_card_title_address)
            depositCardPayBtn.isVisible = true
            formSection.depositCardFooterContainer.isVisible = true
        }
        // The picker gets a copy of the address with city, street and postal code cleared, so only
        // the country carries over.
        infoSection.action.setOnClickListener {
            launchCountryPickerWithArgs(
                parentFragmentManager,
                address.copy(city = "", street = "", postalCode = "")
            )
        }
    }
}
