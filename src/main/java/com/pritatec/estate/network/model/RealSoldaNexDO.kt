/*
 * Holds one real-estate offering decoded with kotlinx.serialization, which can also be passed
 * through Java serialization. Wire fields that need reshaping are kept private and exposed through
 * computed getters. Those getters pick the first image URL, filter the investment threshold,
 * unwrap the three timestamps and gather the document links into one Documents value. Each getter
 * recomputes its result on every access.
 */
package com.pritatec.estate.network.model

import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.InstantSerializable
import com.pritatec.data.common.model.InstantSerializer
import com.pritatec.data.model.ImageWrapperDO
import com.pritatec.data.model.InterestSchedule
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import util.isValidAmount

/**
 * When the key is missing, realEstateName and interestSchedule fall back to UNKNOWN, and several
 * properties read keys renamed via SerialName.
 */
@Serializable
data class RealSoldaNexDO(
    val realEstateName: RealEstateName = RealEstateName.UNKNOWN,
    val isin: String,
    @SerialName("loanPictures")
    private val imageWrapper: List<ImageWrapperDO>?,
    val investorData: InvestorData,
    val currentValue: Currency,
    val feesAndTaxesAmount: Currency,
    val expectedAnnualAppreciation: Double,
    val rentPayment: Currency,
    val interestRate: Double,
    @SerialName("interestPaymentType")
    val interestSchedule: InterestSchedule = InterestSchedule.UNKNOWN,
    @SerialName("maturityDate")
    private val maturityDateSerializable: InstantSerializable,
    @SerialName("cutOffDate")
    private val cutOffDateSerializable: InstantSerializable,
    @SerialName("dtStart")
    private val dtStartSerializable: InstantSerializable,
    val aggregateNominalValue: Currency,
    val issuer: String,
    val lenderName: String,
    val availableAmount: Currency,
    private val investmentThreshold: Currency?,
    val reservedAmount: Currency,
    private val propertyUrl: String,
    private val finalTermsUrl: String,
    private val lenderBaseProspectus: LenderBaseProspectus,
    private val realEstateBaseProspectusUrl: String,
) : java.io.Serializable {
    /**
     * A null or empty picture list yields the literal "no_image".
     */
    val imageUrl: String
        get() = imageWrapper?.firstOrNull()?.url ?: "no_image"

    /**
     * Returns null both when the threshold is absent and when isValidAmount rejects its amount.
     */
    val threshold: Currency?
        get() = investmentThreshold?.takeIf { isValidAmount(it.amount) }

    /**
     * Timestamps are unwrapped from their serializable holders; commitmentDate comes from the
     * "cutOffDate" key and executionDate from "dtStart".
     */
    val maturityDate
        get() = maturityDateSerializable.value

    val commitmentDate
        get() = cutOffDateSerializable.value

    val executionDate
        get() = dtStartSerializable.value

    /**
     * Builds a new Documents on each read from the private URL fields and the nested lender
     * prospectus.
     */
    val documents: Documents
        get() = Documents(
            propertyUrl = propertyUrl,
            finalTermsUrl = finalTermsUrl,
            underlyingSecurityDocUrl = realEstateBaseProspectusUrl,
            realEstateBaseProspectusUrl = lenderBaseProspectus.baseProspectusDocumentUrl,
            keyInformationUrl = lenderBaseProspectus.keyInformationDocumentUrl,
        )

    @Serializable
    data class Documents(
        val propertyUrl: String,
        val finalTermsUrl: String,
        val underlyingSecurityDocUrl: String,
        val realEstateBaseProspectusUrl: String,
        val keyInformationUrl: String,
    ) : java.io.Serializable

    /**
     * This reservedAmount is read separately from the top-level reservedAmount.
     */
    @Serializable
    data class InvestorData(
        val investedAmount: Currency,
        val reservedAmount: Currency,
    ) : java.io.Serializable

    @Serializable
    data class LenderBaseProspectus(
        val baseProspectusDocumentUrl: String,
        val keyInformationDocumentUrl: String,
    ) : java.io.Serializable
}
