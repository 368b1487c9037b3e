/*
 * Holds one invested bond position decoded from network data, including its lender, ISIN, amounts,
 * rate and an optional next payment.
 */
package com.pritatec.bonds.network.model

import androidx.annotation.Keep
import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.InstantSerializable
import com.pritatec.data.common.model.InstantSerializer
import com.pritatec.data.model.ImageWrapperDO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys lenderGroupImage and nextPaymentDate map to renamed properties, and
 * InstantSerializer decodes the date. The image, estimated payment and date may be null.
 */
@Keep
@Serializable
data class BondsInvestedItemV1DO(
    val lenderName: String,
    val isin: String,
    @SerialName("lenderGroupImage") val imageWrapper: ImageWrapperDO?,
    val investmentAmount: Currency,
    val interestRate: Double,
    val estimatedNextPaymentAmount: Currency?,
    @SerialName(value = "nextPaymentDate")
    @Serializable(with = InstantSerializer::class)
    val nextPaymentDateSerializable: InstantSerializable?
) : java.io.Serializable
