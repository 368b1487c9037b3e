package com.pritatec.suitability.ui.group

import androidx.fragment.app.Fragment as DepositFragment
import androidx.navigation.fragment.NavHostFragment as FragmentNavigation
import app.portfolio.compose.ActionDepositToDepositCard
import app.portfolio.compose.ActionDepositToDepositManual
import app.portfolio.compose.ActionDepositToPlaidLanding
import app.ui.common.NavigationActions
import depositoptions.CardDepositOption
import depositoptions.DepositOption
import depositoptions.ManualDepositOption
import depositoptions.PlaidDepositOption

/**
 * The deposit screen's name for the merged holder: kind 14 (a picked deposit option opens its screen; the captured
 * deposit fragment is read as a Fragment, all the kind needs) is held here, the other kinds run as
 * SuitabilityGroupCallback's.
 */
class SuitabilityGroupLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            14 -> {
                val option = o as DepositOption
                val fragment = captured as DepositFragment
                // Any other option type falls through without navigating.
                when (option) {
                    is ManualDepositOption -> {
                        val navController = FragmentNavigation.findNavController(fragment)
                        val manualArgs = option.args
                        NavigationActions.navigateSafely(navController, ActionDepositToDepositManual(manualArgs))
                    }
                    is PlaidDepositOption -> {
                        val navController = FragmentNavigation.findNavController(fragment)
                        val plaidArgs = option.args
                        NavigationActions.navigateSafely(navController, ActionDepositToPlaidLanding(plaidArgs))
                    }
                    is CardDepositOption -> {
                        val navController = FragmentNavigation.findNavController(fragment)
                        val cardArgs = option.args
                        NavigationActions.navigateSafely(navController, ActionDepositToDepositCard(cardArgs))
                    }
                }
                return Unit
            }
            else -> return SuitabilityGroupCallback(captured, kind).invoke(o)
        }
    }
}
