/*
 * Holds one available bond as decoded by kotlinx.serialization, with several JSON keys mapped to
 * differently named properties; it also implements java.io.Serializable.
 */
package com.pritatec.bonds.network.model

import com.pritatec.data.common.model.InstantSerializable
import com.pritatec.data.common.model.InstantSerializer
import com.pritatec.data.model.ImageWrapperDO
import com.pritatec.data.model.InterestSchedule
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The maturity date is decoded through InstantSerializer, and interestSchedule falls back to
 * UNKNOWN when its key is absent.
 */
@Serializable
data class BondAvailableV1DO(
    val lenderName: String,
    val isin: String,
    @SerialName("lenderGroupImage")
    val imageWrapper: ImageWrapperDO?,
    val interestRate: Double,
    @SerialName("yieldToMaturity")
    val effectiveYield: Double?,
    @SerialName("maturityDate")
    @Serializable(with = InstantSerializer::class)
    val maturityDateSerializable: InstantSerializable,
    @SerialName("interestPaymentType")
    val interestSchedule: InterestSchedule = InterestSchedule.UNKNOWN,
) : java.io.Serializable
