package com.pritatec.data.invest.model

/**
 * Pairs the pritatec and custom strategy data and does not implement Parcelable.
 */
data class StrategiesDO(
    val pritatec: StrategyDataDO,
    val custom: StrategyDataDO
)
