package com.pritatec.data.invest.model

/** The getter forms of [nameRes] and [analyticsName] that Kotlin callers use. */
fun StrategyDO.Type.getNameRes(): Int = nameRes

fun LCAdvancedFilterType.getAnalyticsName() = analyticsName
