/*
 * Represents one available bond in a single shape, whatever the upstream record format. Companion
 * factories convert the V1 and V2 formats field by field.
 */
package com.pritatec.bonds.network.model

import kotlinx.datetime.Instant
import com.pritatec.data.model.InterestSchedule
import java.io.Serializable

@kotlinx.serialization.Serializable
data class BondAvailableDO(
    val identifier: BondIdentifier,
    val name: String,
    val isin: String,
    val imageUrl: String,
    val effectiveYield: Double?,
    val interestRate: Double,
    val maturityDate: Instant,
    val interestSchedule: InterestSchedule
) : Serializable {
    companion object {
        /**
         * The V1 identifier is keyed on the ISIN and the lender name becomes the display name. A
         * missing image wrapper falls back to the "no_image" string.
         */
        fun from(v1: BondAvailableV1DO) = BondAvailableDO(
            identifier = BondIdentifier.V1(v1.isin),
            name = v1.lenderName,
            isin = v1.isin,
            imageUrl = v1.imageWrapper?.url ?: "no_image",
            effectiveYield = v1.effectiveYield,
            interestRate = v1.interestRate,
            maturityDate = v1.maturityDateSerializable.value,
            interestSchedule = v1.interestSchedule
        )

        /**
         * The V2 identifier uses the record's own id rather than its ISIN. The interest rate comes
         * from the coupon's total rate.
         */
        fun from(v2: BondAvailableV2DO) = BondAvailableDO(
            identifier = BondIdentifier.V2(v2.id),
            name = v2.bondName,
            isin = v2.isin,
            imageUrl = v2.imageWrapper?.url ?: "no_image",
            effectiveYield = v2.effectiveYield,
            interestRate = v2.coupon.totalRate,
            maturityDate = v2.maturityDateSerializable.value,
            interestSchedule = v2.interestSchedule
        )
    }
}
