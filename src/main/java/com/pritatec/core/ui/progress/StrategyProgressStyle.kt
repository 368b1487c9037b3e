/*
 * Colour resources for the strategy progress bar's indicator and segments, with two preset
 * palettes that differ only in the indicator and available colours.
 */
package com.pritatec.core.ui.progress

import androidx.annotation.ColorRes
import androidx.annotation.Keep
import com.pritatec.core.R

@Keep
data class StrategyProgressStyle(
    @ColorRes val indicatorColor: Int,
    @ColorRes val availableColor: Int,
    @ColorRes val unavailableColor: Int,
    @ColorRes val cashOutColor: Int,
) {

    companion object {
        /**
         * StrategyProgressView falls back to these colours for the indicator when no style has
         * been set.
         */
        internal val BRAND = StrategyProgressStyle(
            indicatorColor = R.color.statusSyncOnAddiction,
            availableColor = R.color.statusSyncOnAddiction,
            unavailableColor = R.color.disabled,
            cashOutColor = R.color.cashoutButton,
        )

        /**
         * Uses the error status colour for the indicator and available segments.
         */
        internal val LOS = StrategyProgressStyle(
            indicatorColor = R.color.statusError,
            availableColor = R.color.statusError,
            unavailableColor = R.color.disabled,
            cashOutColor = R.color.cashoutButton,
        )
    }
}
