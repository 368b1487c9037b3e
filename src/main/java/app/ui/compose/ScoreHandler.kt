/*
 * Implements each step of the score pipeline as one function object, with kind choosing the step.
 * Kind 0 maps a DiversificationScoreDO to a PortfolioContentSummary, 1 publishes it to the view
 * model's state, and 2 logs a Throwable and publishes LoadState(false). Any other kind expects
 * Unit and publishes LoadState(true). Input of the wrong type makes the cast throw
 * ClassCastException.
 */
package app.ui.compose

import logging.Logger
import com.pritatec.data.model.DiversificationScoreDO

class ScoreHandler(
    val viewModel: DiversificationScoreViewModel,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The overall diversificationScore lands in the last field;
        // singleCountryConcentration becomes singleCountryDominance.
        0 -> (p1 as DiversificationScoreDO).let { dsdo ->
            PortfolioContentSummary(
                dsdo.countryDistribution,
                dsdo.singleCountryConcentration,
                dsdo.singleCompanyConcentration,
                dsdo.lendingCompanyDistribution,
                dsdo.investmentCount,
                dsdo.diversificationScore
            )
        }

        1 -> (p1 as PortfolioContentSummary).let { viewModel.state.value = it }
        2 -> (p1 as Throwable).let {
            Logger.e(it, "DiversificationScoreViewModel failed")
            viewModel.state.value = LoadState(false)
        }

        else -> (p1 as Unit).let {
            viewModel.state.value = LoadState(true)
        }
    }
}
