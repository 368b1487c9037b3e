/*
 * Holds one bond's details in a single shape that is built from either of two network versions
 * through the companion `from` functions. Each `from` copies the shared fields directly and sets
 * fields the source lacks to null. For V2 it also derives the clean price percent and the premium
 * or discount from the price and the nominal price. Dates are stored as InstantSerializable
 * wrappers for serialization and read back as Instant through getters.
 */
package com.pritatec.bonds.network.model

import kotlinx.datetime.Instant
import app.ui.common.isPositive
import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.InstantSerializable
import com.pritatec.data.common.model.InstantSerializer
import com.pritatec.data.model.InterestSchedule
import com.pritatec.product.config.ZalviZa
import kotlinx.serialization.Serializable

/**
 * Marked for both kotlinx serialization and java.io.Serializable, so every nested type it holds
 * must support both as well.
 */
@Serializable
data class BondDetailsDO(
    val identifier: BondIdentifier,
    val isin: String,
    val name: String,
    val investments: List<BondInvestment>,
    val nominalPrice: Currency?,
    /**
     * Clean price in percent
     */
    val cleanPricePercent: Double?,
    /**
     * Premium or discount rate = clean price % - 100 %.
     */
    val premiumOrDiscountRate: Double?,
    val accruedInterestRate: Double?,
    val availableAmount: Currency,
    val imageUrl: String,
    val coupon: BondCoupon,
    val effectiveYield: Double?,
    val exposureType: BondExposureType,
    val bondType: BondType,
    val couponType: CouponType,
    val interestSchedule: InterestSchedule,
    val documents: Documents,
    @Serializable(InstantSerializer::class)
    private val commitmentDateSerializable: InstantSerializable?,
    @Serializable(InstantSerializer::class)
    private val executionDateSerializable: InstantSerializable?,
    @Serializable(InstantSerializer::class)
    private val maturityDateSerializable: InstantSerializable,
) : java.io.Serializable {
    /**
     * The private wrapper fields are what get serialized; these getters unwrap them. Commitment
     * and execution dates may be absent, but maturity is required.
     */
    val commitmentDate: Instant? get() = commitmentDateSerializable?.value
    val executionDate: Instant? get() = executionDateSerializable?.value
    val maturityDate: Instant get() = maturityDateSerializable.value

    /**
     * True once the remaining available amount drops below the config's minimum buy amount, e.g.
     * 50 available with a minimum of 100 gives true. Only the amounts are compared, not the
     * currencies.
     */
    fun isFunded(config: ZalviZa) = availableAmount.amount < config.minBuyAmount.amount

    /**
     * One holding of the bond. Purchase date and yield are null when the source does not provide
     * them, as in V1.
     */
    @Serializable
    data class BondInvestment(
        val value: Currency,
        val effectiveYield: Double?,
        val purchaseDate: Instant?,
    ) : java.io.Serializable

    /**
     * Each version fills a different subset of these URLs: V1 sets all but additionalInfoUrl, and
     * V2 sets only additionalInfoUrl.
     */
    @Serializable
    data class Documents(
        val finalTermsUrl: String?,
        val baseProspectusUrl: String?,
        val keyInformationUrl: String?,
        val underlyingBaseProspectusUrl: String?,
        val investmentTeaserUrl: String?,
        val additionalInfoUrl: String?,
    ) : java.io.Serializable

    companion object {
        /**
         * V1 is keyed by ISIN and carries no price data. Its investments list holds at most one
         * entry, created only when investorData has a positive invested amount, so a zero or
         * missing amount gives an empty list. The V1 cut-off date becomes the commitment date.
         */
        fun from(v1: BondDetailsV1DO): BondDetailsDO =
            BondDetailsDO(
                identifier = BondIdentifier.V1(v1.isin),
                isin = v1.isin,
                name = v1.lenderName,
                // there's no prices in v1
                nominalPrice = null,
                cleanPricePercent = null,
                premiumOrDiscountRate = null,
                accruedInterestRate = null,
                investments =
                    listOfNotNull(
                        v1.investorData
                            ?.investedAmount
                            ?.takeIf { it.amount.isPositive() }
                            ?.let { BondInvestment(value = it, purchaseDate = null, effectiveYield = null) },
                    ),
                availableAmount = v1.availableAmount,
                imageUrl = v1.imageWrapper?.url ?: "no_image",
                coupon = v1.coupon,
                effectiveYield = v1.effectiveYield,
                exposureType = v1.exposureType,
                bondType = v1.bondType,
                couponType = v1.couponType,
                interestSchedule = v1.interestSchedule,
                documents = Documents(
                    finalTermsUrl = v1.finalTermsUrl,
                    baseProspectusUrl = v1.lenderBaseProspectus.baseProspectusDocumentUrl,
                    keyInformationUrl = v1.lenderBaseProspectus.keyInformationDocumentUrl,
                    underlyingBaseProspectusUrl = v1.bondsBaseProspectusUrl,
                    investmentTeaserUrl = v1.additionalInformationUrl,
                    additionalInfoUrl = null,
                ),
                commitmentDateSerializable = v1.cutOffDateSerializable,
                executionDateSerializable = v1.executionDateSerializable,
                maturityDateSerializable = v1.maturityDateSerializable,
            )

        /**
         * V2 is keyed by its id. Every V2 investment is mapped, keeping its purchase date and its
         * yield to maturity as the effective yield.
         */
        fun from(v2: BondDetailsV2DO): BondDetailsDO {
            val bondNominalPrice: Currency? = v2.bondNominalPrice
            val cleanPrice = v2.bondPrice
            // Needs both prices, e.g. price 98 over nominal 100 gives 98.0.
            val cleanPricePercent = if (cleanPrice != null && bondNominalPrice != null) {
                (cleanPrice.amount / bondNominalPrice.amount) * 100
            } else null
            // Gives a fraction, not a percent: 98 over 100 gives -0.02. It is null when the price
            // equals the nominal price, not 0.
            val premiumOrDiscountRate = if (cleanPrice != null && bondNominalPrice != null && cleanPrice != bondNominalPrice) {
                cleanPrice.amount / bondNominalPrice.amount - 1
            } else null

            return BondDetailsDO(
                identifier = BondIdentifier.V2(v2.id),
                isin = v2.isin,
                name = v2.bondName,
                nominalPrice = bondNominalPrice,
                cleanPricePercent = cleanPricePercent,
                premiumOrDiscountRate = premiumOrDiscountRate,
                accruedInterestRate = v2.accruedInterestRate,
                investments = v2.investments.map {
                    // `purchaseDate.value` unwraps the V2 date wrapper into the nullable Instant
                    // that BondInvestment stores.
                    BondInvestment(
                        value = it.investedAmount,
                        purchaseDate = it.purchaseDate.value,
                        effectiveYield = it.yieldToMaturity,
                    )
                },
                availableAmount = v2.availableAmount,
                imageUrl = v2.imageWrapper?.url ?: "no_image",
                coupon = v2.coupon,
                effectiveYield = v2.effectiveYield,
                exposureType = v2.exposureType,
                bondType = v2.bondType,
                couponType = v2.couponType,
                interestSchedule = v2.interestSchedule,
                documents = Documents(
                    finalTermsUrl = null,
                    baseProspectusUrl = null,
                    keyInformationUrl = null,
                    underlyingBaseProspectusUrl = null,
                    investmentTeaserUrl = null,
                    additionalInfoUrl = v2.additionalInfoUrl,
                ),
                commitmentDateSerializable = v2.cutOffDateSerializable,
                executionDateSerializable = v2.executionDateSerializable,
                maturityDateSerializable = v2.maturityDateSerializable,
            )
        }
    }
}
