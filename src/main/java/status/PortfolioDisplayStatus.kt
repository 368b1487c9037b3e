package status

import com.pritatec.data.invest.model.InvestPortfolioStatus

/** The overview's status flag for a portfolio status: true while the strategy is active (investing), false once stopped. */
fun InvestPortfolioStatus.toDisplayStatus(): Boolean = this == InvestPortfolioStatus.ACTIVE
