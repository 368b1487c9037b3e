/*
 * Models a bond deposit request as one of two variants, identifying the bond either by ISIN or by
 * listing id, and both variants carry the shared amount.
 */
package com.pritatec.bonds.network.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
sealed class BondsDepositRequest {

    abstract val amount: Double

    @Serializable
    data class V1(
        val isin: String,
        override val amount: Double
    ) : BondsDepositRequest()

    @Serializable
    data class V2(
        val bondListingId: String,
        override val amount: Double
    ) : BondsDepositRequest()
}
