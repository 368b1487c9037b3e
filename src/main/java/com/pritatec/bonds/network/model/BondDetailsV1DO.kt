/*
 * Holds one bond's details as decoded from the network with kotlinx.serialization. Several
 * properties are read from JSON keys with other names, and three dates go through
 * InstantSerializer. The nested types carry the investor's amount and the prospectus document
 * URLs. Every type also implements java.io.Serializable, so instances can also go through Java
 * serialization.
 */
package com.pritatec.bonds.network.model

import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.InstantSerializable
import com.pritatec.data.common.model.InstantSerializer
import com.pritatec.data.model.ImageWrapperDO
import com.pritatec.data.model.InterestSchedule
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the exposureType, bondType or interestPaymentType key is absent, the declared default is
 * used. Only maturityDate must hold a date; cutOffDate and executionDate may be null.
 */
@Serializable
data class BondDetailsV1DO(
    val isin: String,
    val lenderName: String,
    val investorData: InvestorData?,
    val coupon: BondCoupon,
    val exposureType: BondExposureType = BondExposureType.ASSET_BACKED_SECURITIES,
    @SerialName("lenderGroupImage")
    val imageWrapper: ImageWrapperDO?,
    val bondType: BondType = BondType.UNKNOWN,
    @SerialName("interestRateType")
    val couponType: CouponType,
    @Serializable(with = InstantSerializer::class)
    @SerialName("cutOffDate")
    val cutOffDateSerializable: InstantSerializable?,
    @Serializable(with = InstantSerializer::class)
    @SerialName("executionDate")
    val executionDateSerializable: InstantSerializable?,
    @Serializable(with = InstantSerializer::class)
    @SerialName("maturityDate")
    val maturityDateSerializable: InstantSerializable,
    @SerialName("interestPaymentType")
    val interestSchedule: InterestSchedule = InterestSchedule.UNKNOWN,
    @SerialName("yieldToMaturity")
    val effectiveYield: Double?,
    val availableAmount: Currency,
    val lenderBaseProspectus: LenderBaseProspectus,
    val finalTermsUrl: String,
    val bondsBaseProspectusUrl: String,
    val additionalInformationUrl: String?
) : java.io.Serializable {

    /**
     * The parent's investorData is nullable, so readers must handle a bond with no invested
     * amount.
     */
    @Serializable
    data class InvestorData(
        val investedAmount: Currency
    ) : java.io.Serializable

    /**
     * Both URLs are non-null, unlike the parent's additionalInformationUrl.
     */
    @Serializable
    data class LenderBaseProspectus(
        val baseProspectusDocumentUrl: String,
        val keyInformationDocumentUrl: String
    ) : java.io.Serializable
}
