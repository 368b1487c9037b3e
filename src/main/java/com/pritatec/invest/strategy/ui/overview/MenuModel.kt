/*
 * Carries what the overview menu offers: nullable arguments for change target, edit and cash-out,
 * flags for stop, resume and delete, optional agreements, and a faq flag that defaults to true.
 */
package com.pritatec.invest.strategy.ui.overview

import com.pritatec.invest.strategy.ui.automated.edit.remote.DradaNorEditArgs
import com.pritatec.invest.strategy.ui.overview.cashout.StrategyCashOutArgs
import com.pritatec.invest.strategy.ui.overview.change.StrategyChangeTargetArgs

data class MenuModel(

    val changeTargetArgs: StrategyChangeTargetArgs?,
    val editArgs: DradaNorEditArgs?,
    val stop: Boolean,
    val resume: Boolean,
    val delete: Boolean,
    val cashOutArgs: StrategyCashOutArgs?,
    val agreements: AgreementsItem?,
    val faq: Boolean = true,
) {

    companion object {

        /**
         * Offers nothing except faq, which keeps its default of true.
         */
        val EMPTY = MenuModel(null, null, false, false, false, null, null)
    }
}
