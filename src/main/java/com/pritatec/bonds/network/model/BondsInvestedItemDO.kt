/*
 * Merges two formats of invested bond holdings into one serializable model. Callers turn a V1 or
 * V2 item into it through the companion's `from` overloads. Each overload tags the identifier with
 * its version and puts the placeholder "no_image" where there is no image URL. The next payment
 * date is stored in a serializable wrapper and read back through a plain getter.
 */
package com.pritatec.bonds.network.model

import androidx.annotation.Keep
import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.InstantSerializable
import com.pritatec.data.common.model.InstantSerializer
import com.pritatec.data.model.ImageWrapperDO
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BondsInvestedItemDO(
    val identifier: BondIdentifier,
    val name: String,
    val isin: String,
    val imageUrl: String,
    val investedAmount: Currency,
    val couponRate: Double,
    val nextPaymentAmount: Currency?,
    @Serializable(with = InstantSerializer::class)
    val nextPaymentDateSerializable: InstantSerializable?,
) : java.io.Serializable {

    /**
     * Yields null whenever the wrapper is null, so a missing payment date needs no special
     * handling.
     */
    val nextPaymentDate get() = nextPaymentDateSerializable?.value

    companion object {
        /**
         * The V1 ISIN is used as the identifier. The lender name becomes the display name.
         */
        fun from(v1: BondsInvestedItemV1DO): BondsInvestedItemDO =
            BondsInvestedItemDO(
                identifier = BondIdentifier.V1(v1.isin),
                name = v1.lenderName,
                isin = v1.isin,
                imageUrl = v1.imageWrapper?.url ?: "no_image",
                investedAmount = v1.investmentAmount,
                couponRate = v1.interestRate,
                nextPaymentAmount = v1.estimatedNextPaymentAmount,
                nextPaymentDateSerializable = v1.nextPaymentDateSerializable,
            )

        /**
         * V2 keys the identifier by its own id, and the coupon rate takes the total interest rate.
         */
        fun from(v2: BondsInvestedItemV2DO): BondsInvestedItemDO =
            BondsInvestedItemDO(
                identifier = BondIdentifier.V2(v2.id),
                name = v2.name,
                isin = v2.isin,
                imageUrl = v2.imageWrapper?.url ?: "no_image",
                investedAmount = v2.investedAmount,
                couponRate = v2.totalInterestRate,
                nextPaymentAmount = v2.nextPaymentAmount,
                nextPaymentDateSerializable = v2.nextPaymentDateSerializable,
            )
    }
}
