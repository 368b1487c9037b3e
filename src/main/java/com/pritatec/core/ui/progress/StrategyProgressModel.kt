/*
 * Holds the amounts and colour style for a strategy progress bar. available is the raw amount
 * clamped at zero, so -5.0 becomes 0.0.
 */
package com.pritatec.core.ui.progress

import androidx.annotation.Keep
import com.pritatec.data.common.model.Currency
import kotlin.math.max

@Keep
data class StrategyProgressModel(
    val total: Currency,
    val unavailable: Currency,
    private val availableRaw: Currency,
    val pending: Currency,
    val target: Currency,
    val style: StrategyProgressStyle,
) {

    val available = availableRaw.copy(max(0.0, availableRaw.amount))
}
