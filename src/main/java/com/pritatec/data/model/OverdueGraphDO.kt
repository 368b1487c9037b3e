/*
 * Holds an overdue-recovery summary that is decoded with kotlinx.serialization and also implements
 * java.io.Serializable. Top-level amounts sit beside a nested Graph of per-date points and their
 * maxima, and some properties are read from wire keys that differ from their Kotlin names.
 */
package com.pritatec.data.model

import kotlinx.datetime.LocalDate
import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.LocalDateSerializable
import com.pritatec.data.common.model.LocalDateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key for badDebtAmount is "pendingPaymentsChargeOffAmount", so the property can be
 * renamed freely, but changing the SerialName changes what is decoded.
 */
@Serializable
data class OverdueGraphDO(
    val inRecoveryAmount: Currency,
    val inRecoveryPrincipalAmount: Currency,
    val inRecoveryInterestAmount: Currency,

    val totalInRecoveryAmount: Currency,
    val totalInRecoveryPrincipalAmount: Currency,
    val totalInRecoveryInterestAmount: Currency,

    val recoveredAmount: Currency,

    @SerialName("pendingPaymentsChargeOffAmount")
    val badDebtAmount: Currency,
    val currentInRecoveryAmount: Currency,
    val finishedInRecoveryAmount: Currency,
    val graph: Graph
) : java.io.Serializable{
    /**
     * maxBadDebtAmount is the only nullable amount here, so code reading it must handle null.
     */
    @Serializable
    data class Graph(
        val data: List<Data>,
        val maxInRecoveryAmount: Currency,
        val maxRecoveredAmount: Currency,
        @SerialName("maxRecoveredWithPendingPaymentsChargeOffAmount")
        val maxBadDebtAmount: Currency?,
    ) : java.io.Serializable {
        /**
         * The date arrives under key "date" through LocalDateSerializer and is kept private in its
         * serializable wrapper.
         */
        @Serializable
        data class Data(
            @SerialName("date")
            @Serializable(with = LocalDateSerializer::class)
            private val dateSerializable: LocalDateSerializable,
            val inRecoveryAmount: Currency,

            val recoveredAmount: Currency,
            @SerialName("pendingPaymentsChargeOffAmount")
            val badDebtAmount: Currency
        ) : java.io.Serializable {
            /**
             * This is a getter with no backing field, so it is not serialized itself.
             */
            val date: LocalDate get() = dateSerializable.value
        }
    }
}
