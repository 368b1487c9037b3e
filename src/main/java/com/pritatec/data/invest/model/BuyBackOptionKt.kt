/*
 * Converts BuyBackOption values into a display string resource and into the remote "yes" or "no"
 * string, and checks filter rows against options by that string. UNKNOWN has neither a resource
 * nor a remote string, so both lookups log an error and return a fallback.
 */
@file:JvmName("BuyBackOptionKt")

package com.pritatec.data.invest.model

import logging.Logger

const val BUYBACK_REMOTE_VALUE_WITH = "yes"
const val BUYBACK_REMOTE_VALUE_WITHOUT = "no"

fun BuyBackOption.getTextRes() = when (this) {
    BuyBackOption.WITH -> R.string.marketplace_loan_filter_buyback_with
    BuyBackOption.WITHOUT -> R.string.marketplace_loan_filter_buyback_without
    BuyBackOption.UNKNOWN -> {
        Logger.logger.error("Can't find textRes for BuyBackOption $this")
        R.string.general_error
    }
}

fun BuyBackOption.getRemoteProperty() = when (this) {
    BuyBackOption.WITH -> BUYBACK_REMOTE_VALUE_WITH
    BuyBackOption.WITHOUT -> BUYBACK_REMOTE_VALUE_WITHOUT
    BuyBackOption.UNKNOWN -> {
        Logger.logger.error("Can't find remoteProperty for BuyBackOption $this")
        ""
    }
}

/** The same remote string, under the property name the filter rows read. */
@get:JvmName("remotePropertyOf")
val BuyBackOption.remoteProperty: String get() = getRemoteProperty()

/**
 * True when any option's remote string equals the row's value; for example, [WITH] matches a row
 * with value "yes" but not one with "no".
 */
fun List<BuyBackOption>.contains(filterOption: FilterOptionDO): Boolean = map { it.getRemoteProperty() }.contains(filterOption.value)
