/*
 * Describes one available bond as decoded by kotlinx.serialization, where SerialName maps the JSON
 * keys issuerImageUrl, yieldToMaturity, maturityDate and interestPaymentType onto differently
 * named properties; the class also implements java.io.Serializable.
 */
package com.pritatec.bonds.network.model

import com.pritatec.data.common.model.InstantSerializable
import com.pritatec.data.common.model.InstantSerializer
import com.pritatec.data.model.ImageWrapperDO
import com.pritatec.data.model.InterestSchedule
import kotlinx.serialization.SerialName
import java.io.Serializable

/**
 * The maturity date is decoded through InstantSerializer, and a missing interestPaymentType key
 * falls back to InterestSchedule.UNKNOWN, while imageWrapper and effectiveYield accept null.
 */
@kotlinx.serialization.Serializable
data class BondAvailableV2DO(
    val id: String,
    val bondName: String,
    val isin: String,
    @SerialName("issuerImageUrl")
    val imageWrapper: ImageWrapperDO?,
    val coupon: BondCoupon,
    @SerialName("yieldToMaturity")
    val effectiveYield: Double?,
    @SerialName("maturityDate")
    @kotlinx.serialization.Serializable(with = InstantSerializer::class)
    val maturityDateSerializable: InstantSerializable,
    @SerialName("interestPaymentType")
    val interestSchedule: InterestSchedule = InterestSchedule.UNKNOWN,
) : Serializable
