package com.pritatec.estate.ui.main

import androidx.navigation.NavDirections
import com.pritatec.estate.ui.RealEstateArgs

/** The navigation actions that leave this screen, as its callers name them. */
class RealEstateMainFragmentDirections private constructor() {
    companion object {
        fun actionRealEstateMainToRealEstateDashboard(args: RealEstateArgs): NavDirections = ActionRealEstateMainToRealEstateDashboard(args)

        fun actionRealEstateMainToRealEstateLanding(args: RealEstateArgs): NavDirections = ActionRealEstateMainToRealEstateLanding(args)
    }
}
