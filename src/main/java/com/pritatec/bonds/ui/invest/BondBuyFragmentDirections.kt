package com.pritatec.bonds.ui.invest

import androidx.navigation.NavDirections
import com.pritatec.bonds.ui.invest.confirm.BondBuyConfirmationArgs

/** The navigation actions that leave the bond buy screen, as its callers name them. */
class BondBuyFragmentDirections private constructor() {
    companion object {
        fun actionBondBuyToBondBuyConfirmation(args: BondBuyConfirmationArgs): NavDirections =
            ActionBondBuyToBondBuyConfirmation(args)
    }
}
