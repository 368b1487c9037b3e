package com.pritatec.bonds.ui.main

import androidx.navigation.NavDirections
import app.bonds2.ActionBondsMainToBondsDashboard
import app.bonds2.ActionBondsMainToBondsLanding
import com.pritatec.bonds.ui.BondsArgs

/** The navigation actions that leave this screen, as its callers name them. */
class BondsMainFragmentDirections private constructor() {
    companion object {
        fun actionBondsMainToBondsDashboard(args: BondsArgs): NavDirections = ActionBondsMainToBondsDashboard(args)

        fun actionBondsMainToBondsLanding(args: BondsArgs): NavDirections = ActionBondsMainToBondsLanding(args)
    }
}
