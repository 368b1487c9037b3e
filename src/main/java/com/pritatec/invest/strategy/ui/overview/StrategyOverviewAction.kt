/*
 * Function object whose index picks one overview action for the fragment. Index 0 builds the
 * overdue item wired with actions 1 to 4, 1 opens the deposit dialog, 2 logs and resumes, 3 and 4
 * switch the portfolio toggle off and on, and any other index tracks a cancelled stop.
 */
package com.pritatec.invest.strategy.ui.overview

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.ui.common.navigateTo
import java.util.Locale

class StrategyOverviewAction(
    val fragment: StrategyOverviewFragment,
    val index: Int
) : () -> Any {
    /**
     * Only index 0 returns a value; every other branch runs for its side effects and returns Unit.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val actions = fragment
                OverdueItem(StrategyOverviewAction(actions, 1), StrategyOverviewCallback(actions, 2), StrategyOverviewAction(actions, 2), StrategyOverviewCallback(actions, 3), StrategyOverviewAction(actions, 3), StrategyOverviewAction(actions, 4))
            }

            1 -> {
                fragment.findNavController().navigateTo(StrategyOverviewFragmentDirections.actionStrategyOverviewFragmentToDepositDialogFragment())
                Unit
            }

            2 -> {
                val tracker = fragment.analytics
                val strategyType = fragment.navArgs.args.strategyType.name
                // Locale.ROOT keeps the lowercased strategy type the same whatever the device
                // locale.
                tracker.analytics.logEvent(bundleOf("strategy_type" to strategyType.lowercase(Locale.ROOT)), "ia_resume_tapped")
                fragment.viewModel.resume()
                Unit
            }

            3 -> {
                fragment.viewModel.portfolioAdapter.toggle.set(false)
                Unit
            }

            4 -> {
                fragment.viewModel.portfolioAdapter.toggle.set(true)
                Unit
            }

            else -> {
                fragment.analytics.trackStopCancelled(fragment.navArgs.args.strategyType.name)
                Unit
            }
        }
    }
}
