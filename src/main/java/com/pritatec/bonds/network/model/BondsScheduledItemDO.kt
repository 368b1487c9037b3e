package com.pritatec.bonds.network.model

import androidx.annotation.Keep
import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.InstantSerializable
import com.pritatec.data.model.ImageWrapperDO
import kotlinx.datetime.Instant
import java.io.Serializable

/**
 * Represents a scheduled bond order data object
 * @param identifier bond identifier
 * @param imageUrl image url of bond
 * @param orderId order identifier
 * @param orderAmount amount of order
 * @param commitmentDate date of commitment
 * @param executionDate date of execution
 * @param isCancellationAllowed cancellation allowed
 */
@kotlinx.serialization.Serializable
@Keep
data class BondsScheduledItemDO(
    val identifier: BondIdentifier,
    val name: String,
    val isin: String,
    val imageUrl: String,
    val orderId: String,
    val orderAmount: Currency,
    val commitmentDate: Instant?,
    val executionDate: Instant?,
    val isCancellationAllowed: Boolean
) : Serializable {

    companion object {
        /**
         * Builds the common model from a V1 item. V1 items are identified by ISIN, so the ISIN
         * fills both identifier and isin. If the image wrapper or its url is missing, imageUrl
         * becomes "no_image" and is never null. Missing date wrappers leave the dates null.
         */
        fun from(v1: BondsScheduledItemV1DO): BondsScheduledItemDO = BondsScheduledItemDO(
            identifier = BondIdentifier.V1(isin = v1.isin),
            name = v1.name,
            isin = v1.isin,
            imageUrl = v1.imageWrapper?.url ?: "no_image",
            orderId = v1.orderId,
            orderAmount = v1.orderAmount,
            commitmentDate = v1.commitmentDateSerializable?.value,
            executionDate = v1.executionDateSerializable?.value,
            isCancellationAllowed = v1.isCancellationAllowed
        )

        /**
         * V2 items are identified by bondId, not by ISIN. All other fields map as in the V1
         * overload.
         */
        fun from(v2: BondsScheduledItemV2DO): BondsScheduledItemDO = BondsScheduledItemDO(
            identifier = BondIdentifier.V2(bondId = v2.bondId),
            name = v2.name,
            isin = v2.isin,
            imageUrl = v2.imageWrapper?.url ?: "no_image",
            orderId = v2.orderId,
            orderAmount = v2.orderAmount,
            commitmentDate = v2.commitmentDateSerializable?.value,
            executionDate = v2.executionDateSerializable?.value,
            isCancellationAllowed = v2.isCancellationAllowed
        )
    }
}
