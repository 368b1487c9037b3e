/*
 * Turns one of the confirmation screen's buttons into a no-argument callback whose behaviour
 * depends on the code it was built with. Codes 0 and 1 call c() on the fragment's navigation
 * controller once and twice. Any other code either shows the suitability warning in the child
 * fragment manager or submits the deposit, depending on the navigation flag.
 */
package com.pritatec.estate.ui.invest.confirm

import androidx.navigation.fragment.findNavController
import app.ui.common.showDialog
import app.ui.realestate.RealEstateSuitabilityWarningFragment
import androidx.navigation.c

class ConfirmButtonHandler(
    private val fragment: RealEstateDepositConfirmationFragment,
    private val type: Int
) : () -> Unit {

    // 0 goes back one screen, 1 goes back two screens, anything else confirms the deposit
    override fun invoke() {
        when (type) {
            0 -> fragment.findNavController().c()
            1 -> {
                fragment.findNavController().c()
                fragment.findNavController().c()
            }
            else -> {
                val showSuitabilityWarning = fragment.navArgs.args.showSuitabilityWarning
                if (showSuitabilityWarning) {
                    RealEstateSuitabilityWarningFragment().showDialog(
                        fragment.childFragmentManager
                    )
                } else {
                    fragment.submitDeposit()
                }
            }
        }
    }
}
