package com.pritatec.money.ui.deposit.plaid

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pritatec.money.R

/** The navigation action that leaves this screen, as its caller names it. */
class PlaidLandingFragmentDirections private constructor() {
    companion object {
        fun actionPlaidLandingToDeposit(): NavDirections = ActionOnlyNavDirections(R.id.actionPlaidLandingToDeposit)
    }
}
