/*
 * Returns the largest entry amount in the distribution, or 0.0 when the distribution list is
 * empty.
 */
@file:JvmName("ProfitTimeDistributionDOKt")

package com.pritatec.data.account.model.distribution.time

fun ProfitTimeDistributionDO.maxValue(): Double = this.distribution.map { it.amount.amount }.maxOrNull() ?: 0.0
