package com.pritatec.estate.ui.invest

import androidx.navigation.NavDirections
import com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationArgs

/** The navigation actions that leave this screen, as its callers name them. */
class RealEstateDepositFragmentDirections private constructor() {
    companion object {
        fun depositToDepositConfirmation(args: RealEstateDepositConfirmationArgs): NavDirections = DepositToConfirmationAction(args)
    }
}
