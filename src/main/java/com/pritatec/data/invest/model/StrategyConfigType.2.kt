package com.pritatec.data.invest.model

/**
 * Both custom markets and UNKNOWN resolve to the same custom label.
 */
val StrategyDO.Type.nameRes: Int
    get() = when (this) {
        StrategyDO.Type.DIVERSIFIED -> R.string.invest_strategy_type_diversified
        StrategyDO.Type.CONSERVATIVE -> R.string.invest_strategy_type_conservative
        StrategyDO.Type.HIGH_YIELD -> R.string.invest_strategy_type_high_yield
        StrategyDO.Type.CUSTOM_PRIMARY,
        StrategyDO.Type.CUSTOM_SECONDARY,
        StrategyDO.Type.UNKNOWN,
        -> R.string.invest_custom_strategy_type
    }

val StrategyDO.Type.primaryMarket: Boolean
    get() = this == StrategyDO.Type.CUSTOM_PRIMARY

/**
 * UNKNOWN is not counted as custom, even though it shares the custom label above.
 */
val StrategyDO.Type.isCustom: Boolean
    get() = when (this) {
        StrategyDO.Type.CUSTOM_PRIMARY, StrategyDO.Type.CUSTOM_SECONDARY -> true
        else -> false
    }
