/*
 * Aggregates an account's pending-payment figures: several amounts, a percentage, a lender
 * breakdown and a per-day distribution. Each aliased field also accepts its InRecovery key, so one
 * class can deserialize both the pending and the in-recovery response shapes.
 */
package com.pritatec.data.account.model.payment.pending

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonProperty
import com.pritatec.data.account.model.distribution.time.TimeDistributionDO
import com.pritatec.data.common.model.Currency

data class PendingPaymentsDO(
    val totalInvestedAmount: Currency,
    @JsonAlias("totalPendingPaymentAmount", "totalInRecoveryPaymentAmount")
    val totalPendingPaymentAmount: Currency,
    @JsonAlias("totalPendingPaymentAmountPercentage", "totalInRecoveryPaymentAmountPercentage")
    val totalPendingPaymentAmountPercentage: Double,
    @JsonAlias("currentPendingPaymentAmount", "currentInRecoveryPaymentAmount")
    val currentPendingPaymentAmount: Currency,
    @JsonAlias("finishedPendingPaymentAmount", "finishedInRecoveryPaymentAmount")
    val finishedPendingPaymentAmount: Currency,
    @JsonAlias("earnedPendingPaymentInterestAmount", "earnedInRecoveryPaymentInterestAmount")
    val earnedPendingPaymentInterestAmount: Currency,
    val lenderStatistics: LenderStatisticsDO,
    @JsonProperty("distributionByDays")
    val distribution: List<TimeDistributionDO>
)
