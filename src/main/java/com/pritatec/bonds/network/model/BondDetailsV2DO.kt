/*
 * Models the details of one bond, including its list of investments, for decoding with
 * kotlinx.serialization. It also implements java.io.Serializable, so instances can go through Java
 * serialization as well. Several properties read JSON keys that differ from their Kotlin names
 * through SerialName, and every date field is converted by InstantSerializer into
 * InstantSerializable.
 */
package com.pritatec.bonds.network.model

import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.InstantSerializable
import com.pritatec.data.common.model.InstantSerializer
import com.pritatec.data.model.ImageWrapperDO
import com.pritatec.data.model.InterestSchedule
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * If the JSON has no exposureType, bondType or interestPaymentType key, decoding uses that enum's
 * UNKNOWN default. maturityDate is the only non-null date.
 */
@Serializable
data class BondDetailsV2DO(
	val id: String,
	val isin: String,
	val bondName: String,
	val investments: List<BondInvestment>,
	val bondPrice: Currency?,
	val bondNominalPrice: Currency?,
	val accruedInterestRate: Double,
	val exposureType: BondExposureType = BondExposureType.UNKNOWN,
	@SerialName("issuerImageUrl") val imageWrapper: ImageWrapperDO?,
	val coupon: BondCoupon,
	val bondType: BondType = BondType.UNKNOWN,
	@SerialName("interestRateType") val couponType: CouponType,
	@SerialName("cutOffDate") @Serializable(InstantSerializer::class) val cutOffDateSerializable: InstantSerializable?,
	@SerialName("executionDate") @Serializable(InstantSerializer::class) val executionDateSerializable: InstantSerializable?,
	@SerialName("maturityDate") @Serializable(InstantSerializer::class) val maturityDateSerializable: InstantSerializable,
	@SerialName("interestPaymentType") val interestSchedule: InterestSchedule = InterestSchedule.UNKNOWN,
	@SerialName("yieldToMaturity") val effectiveYield: Double?,
	val availableAmount: Currency,
	val additionalInfoUrl: String?
) : JavaSerializable {
	/**
	 * One entry of investments. It also implements Java Serializable so that Java serialization of
	 * the outer object can write its list, and its purchaseDate uses the same InstantSerializer.
	 */
	@Serializable
	data class BondInvestment(
		val investedAmount: Currency,
		val yieldToMaturity: Double,
		@Serializable(InstantSerializer::class) val purchaseDate: InstantSerializable
	) : JavaSerializable
}
