package com.pritatec.money.ui

import androidx.navigation.NavDirections
import com.pritatec.verification.flow.ui.VerificationFlowArgs

/** The navigation actions that leave this screen, as its callers name them. */
internal class FundsTabFragmentDirections private constructor() {
    companion object {
        fun actionFundsTabToFunds(args: FundsArgs): NavDirections = ActionFundsTabToFunds(args)

        fun actionFundsTabToVerificationFlow(args: VerificationFlowArgs): NavDirections = ActionFundsTabToVerificationFlow(args)
    }
}
