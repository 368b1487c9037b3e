package app.ui.compose

import com.pritatec.data.model.DiversificationScoreDO

/** The score is loading (isLoading true) or its load failed (false). */
data class LoadState(val isLoading: Boolean) : ContentState()

/** Nothing loaded yet: the diversification score screen's first state. */
object ActionPayload : ContentState()

/** The view model names its mapper DradaNorAction. */
typealias DradaNorAction = DiversificationScoreMapper

/**
 * Maps the server's score to the summary the screen shows; the overall diversificationScore is the
 * last field and singleCountryConcentration is the single-country dominance.
 */
class DiversificationScoreMapper : (DiversificationScoreDO) -> PortfolioContentSummary {
    override fun invoke(score: DiversificationScoreDO): PortfolioContentSummary = PortfolioContentSummary(
        score.countryDistribution,
        score.singleCountryConcentration,
        score.singleCompanyConcentration,
        score.lendingCompanyDistribution,
        score.investmentCount,
        score.diversificationScore,
    )
}
