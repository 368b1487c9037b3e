/*
 * Enumerates ETF order states for serialization; each annotated constant's wire name equals its
 * Kotlin name.
 */
package com.pritatec.etfs.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class EtfOrderStatus {
    @SerialName("EXECUTED")
    EXECUTED,

    @SerialName("SETTLED")
    SETTLED,

    @SerialName("INITIALIZED")
    INITIALIZED,

    @SerialName("FUNDS_RESERVED")
    FUNDS_RESERVED,

    @SerialName("EXECUTING")
    EXECUTING,

    @SerialName("READY_FOR_EXECUTION")
    READY_FOR_EXECUTION,

    @SerialName("FUNDS_COMMITTED")
    FUNDS_COMMITTED,

    @SerialName("CANCELED")
    CANCELED,

    @SerialName("EXECUTION_FAILED")
    EXECUTION_FAILED,

    @SerialName("RESERVATION_COMMITMENT_FAILED")
    RESERVATION_COMMITMENT_FAILED,

    @SerialName("FUNDS_COMMITMENT_FAILED")
    FUNDS_COMMITMENT_FAILED,

    @SerialName("ORDER_VALIDATION_FAILED")
    ORDER_VALIDATION_FAILED,

    @SerialName("FUNDS_RESERVATION_FAILED")
    FUNDS_RESERVATION_FAILED,
    /**
     * Has no SerialName, so its own name is used; it is the status default in
     * EtfOrderActiveParseDO when that field is missing.
     */
    UNKNOWN;
}
