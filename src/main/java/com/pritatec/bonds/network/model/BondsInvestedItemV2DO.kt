/*
 * Holds one invested bond as decoded from JSON by kotlinx.serialization, and as a
 * java.io.Serializable it can also go through Java serialization.
 */
package com.pritatec.bonds.network.model

import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.InstantSerializable
import com.pritatec.data.common.model.InstantSerializer
import com.pritatec.data.model.ImageWrapperDO
import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * JSON keys differ from the property names: listingId becomes id and issuerImageUrl becomes
 * imageWrapper. nextPaymentDate is parsed by InstantSerializer and, like nextPaymentAmount, may be
 * null.
 */
@Serializable
@Keep
data class BondsInvestedItemV2DO(
    @SerialName("listingId")
    val id: String,
    @SerialName("bondName")
    val name: String,
    val isin: String,
    @SerialName("issuerImageUrl")
    val imageWrapper: ImageWrapperDO?,
    val investedAmount: Currency,
    val totalInterestRate: Double,
    val nextPaymentAmount: Currency?,
    @Serializable(InstantSerializer::class)
    @SerialName("nextPaymentDate")
    val nextPaymentDateSerializable: InstantSerializable?,
) : JavaSerializable
