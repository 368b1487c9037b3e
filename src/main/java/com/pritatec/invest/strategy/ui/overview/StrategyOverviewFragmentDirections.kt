package com.pritatec.invest.strategy.ui.overview

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pritatec.invest.strategy.R

/** The strategy overview's navigation actions that carry no arguments. */
object StrategyOverviewFragmentDirections {
    /** The deposit dialog (the "add funds" row). */
    fun actionStrategyOverviewFragmentToDepositDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_strategyOverviewFragment_to_depositDialogFragment)

    /** The strategy FAQ (the menu's last entry). */
    fun actionStrategyOverviewFragmentToFaqListFragment(args: com.pritatec.faq.ui.list.FaqListArgs): NavDirections =
        StrategyOverviewToFaqListAction(args)
}
