package de

// The card deposit screen's view helpers, moved here unchanged from UiHelpers.kt so that the rest of that file
// builds without the card screen; they build with DepositCardFragment and its binding (this version's view names:
// card number, expiry and CVC inputs, the billing-address row, the pay button, progress bar, content and error view).

import androidx.core.view.isVisible
import app.binding2.DepositCardBinding
import com.pritatec.money.ui.deposit.card.Address
import com.pritatec.money.ui.deposit.card.DepositCardFragment
import com.solretix.cardinalmobilesdk.Cardinal

fun DepositCardFragment.cleanupCardinal() {
    // The SDK singleton is cleaned up before the fragment drops its reference.
    Cardinal.getInstance().cleanup()
    cardinal = null
}

fun DepositCardFragment.setButtonsEnabled(enabled: Boolean) {
    (binding as DepositCardBinding).apply {
        cardInfoView.apply {
            cardNumberInput.isEnabled = enabled
            cardExpiryInput.isEnabled = enabled
            cardCvcInput.isEnabled = enabled
        }
        toolbarSummary.root.isEnabled = enabled
        submitButton.isEnabled = enabled
    }
}

fun DepositCardFragment.setLoadingState(isLoading: Boolean) {
    (binding as DepositCardBinding).apply {
        progressBar.isVisible = isLoading
        contentLayout.isVisible = !isLoading
        // The error view is hidden whether loading starts or ends.
        compose3.isVisible = false
        // Leaving the loading state does not re-show the pay button here, while showAddress does
        // set its visibility.
        if (isLoading) {
            submitButton.isVisible = false
        }
        setButtonsEnabled(!isLoading)
    }
}

/** This version's fragment shows the billing address itself (its own showAddress); the other version's body stands in
 * UiHelpersOutlines.kt. */
fun DepositCardFragment.showAddress(address: Address) {
    showAddress(address)
}
