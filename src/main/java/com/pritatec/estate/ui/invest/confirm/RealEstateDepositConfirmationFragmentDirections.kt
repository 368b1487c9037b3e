package com.pritatec.estate.ui.invest.confirm

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.pritatec.estate.R
import com.pritatec.estate.ui.RealEstateArgs

/** The navigation actions that leave this screen, as its callers name them. */
class RealEstateDepositConfirmationFragmentDirections private constructor() {
    companion object {
        /** The global action to the real estate dashboard, with its args under "args". */
        fun actionGlobalRealEstateDashboard(args: RealEstateArgs): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.action_global_realEstateDashboard
            override val arguments: Bundle = bundleOf("args" to args)
        }
    }
}
