/*
 * Loading content state that still carries the preformatted invested text. It always reports
 * loading, and two instances are equal when their invested text matches.
 */
package com.pritatec.invest.strategy.ui.overview

import loading.LoadingItem

internal class StrategyLoadingInvestedOnly(
    val invested: String
) : ContentState(), LoadingItem {
    override fun isLoading(): Boolean {
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StrategyLoadingInvestedOnly) {
            return false
        }
        if (invested != other.invested) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return invested.hashCode()
    }

    override fun toString(): String {
        // The output does not name the class, only the invested value.
        return "Loading(invested=${invested})"
    }
}
