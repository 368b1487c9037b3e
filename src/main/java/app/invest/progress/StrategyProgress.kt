package app.invest.progress

import app.ui.common.toPortfolioProgressModelBranded
import com.pritatec.core.ui.progress.StrategyProgressModel
import com.pritatec.data.invest.model.StrategyPortfolioDO

/** The portfolio's progress bar amounts (total, unavailable, available, pending, target) in the brand style. */
fun StrategyPortfolioDO.toStrategyProgressModel(): StrategyProgressModel = toPortfolioProgressModelBranded()
