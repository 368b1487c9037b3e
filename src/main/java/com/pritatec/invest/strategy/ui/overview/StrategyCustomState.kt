/*
 * Content state for a custom strategy that holds preformatted invested and target text, the
 * investment count and a progress model, with value equality over all four.
 */
package com.pritatec.invest.strategy.ui.overview

import com.pritatec.core.ui.progress.StrategyProgressModel

internal class StrategyCustomState(
    val invested: String,
    val target: String,
    val totalInvestmentCount: Int,
    val progressModel: StrategyProgressModel
) : ContentState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StrategyCustomState) {
            return false
        }
        if (invested != other.invested) {
            return false
        }
        if (target != other.target) {
            return false
        }
        if (totalInvestmentCount != other.totalInvestmentCount) {
            return false
        }
        if (progressModel != other.progressModel) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the four field hashes with the usual multiply-by-31 scheme and uses the same
        // fields that equals compares, so equal states hash alike.
        var result = invested.hashCode()
        result = result * 31 + target.hashCode()
        result = result * 31 + totalInvestmentCount
        result = result * 31 + progressModel.hashCode()
        return result
    }

    override fun toString(): String {
        // The progress model is labelled "model" here, not by its property name.
        return "Custom(invested=${invested}, target=${target}, totalInvestmentCount=${totalInvestmentCount}, model=${progressModel})"
    }
}
