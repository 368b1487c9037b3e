/*
 * Holds the preformatted amounts, investment count and progress model for an investment summary.
 * As a plain class it gets value equality from hand-written equals and hashCode over all eight
 * properties, like a data class but without copy or component functions.
 */
package com.pritatec.invest.strategy.ui.overview

import com.pritatec.core.ui.progress.StrategyProgressModel

class InvestmentSummaryItem(
    val invested: String,
    val earned: String,
    val target: String,
    val unavailable: String,
    val available: String,
    val pending: String,
    val totalInvestmentCount: Int,
    val model: StrategyProgressModel
) : ContentState() {

    /**
     * Two items are equal only when every property matches; state inherited from ContentState is
     * not compared, and model is compared with its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvestmentSummaryItem) return false

        if (invested != other.invested) return false
        if (earned != other.earned) return false
        if (target != other.target) return false
        if (unavailable != other.unavailable) return false
        if (available != other.available) return false
        if (pending != other.pending) return false
        if (totalInvestmentCount != other.totalInvestmentCount) return false
        if (model != other.model) return false

        return true
    }

    /**
     * Must stay consistent with equals: it folds the same eight properties in the same order,
     * multiplying by 31 at each step, and Int arithmetic wraps silently on overflow.
     */
    override fun hashCode(): Int {
        var result = invested.hashCode()
        result = 31 * result + earned.hashCode()
        result = 31 * result + target.hashCode()
        result = 31 * result + unavailable.hashCode()
        result = 31 * result + available.hashCode()
        result = 31 * result + pending.hashCode()
        // The Int count is added as it is, since an Int is its own hash.
        result = 31 * result + totalInvestmentCount
        result = 31 * result + model.hashCode()
        return result
    }

    override fun toString(): String {
        return "Pritatec(invested=$invested, earned=$earned, target=$target, " +
            "unavailable=$unavailable, available=$available, pending=$pending, " +
            "totalInvestmentCount=$totalInvestmentCount, model=$model)"
    }
}
