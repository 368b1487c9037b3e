/*
 * Sends an error to the card fragment's view model: type 0 expects a String response, any other
 * type reads a ValidateResponse's error description.
 */
package com.pritatec.money.ui.deposit.card

import com.solretix.cardinalmobilesdk.models.ValidateResponse

class DepositCardErrorHandler(
    val type: Int,
    val fragment: DepositCardFragment
): (Any) -> Unit {

    override operator fun invoke(response: Any) {
        when (type) {
            0 -> fragment.viewModel.reportError(response as String)
            else -> fragment.viewModel.reportError((response as ValidateResponse).errorDescription)
        }
    }
}
