/*
 * Content state shown while loading that keeps the invested text. isLoading is fixed to true, and
 * equality and hash depend only on that text.
 */
package com.pritatec.invest.strategy.ui.overview

import loading.LoadingItem

internal class StrategyLoadingWithInvested(
    val invested: String
) : ContentState(), LoadingItem {
    override fun isLoading(): Boolean {
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StrategyLoadingWithInvested) {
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
        // The string carries no class name, just the invested value.
        return "Loading(invested=${invested})"
    }
}
