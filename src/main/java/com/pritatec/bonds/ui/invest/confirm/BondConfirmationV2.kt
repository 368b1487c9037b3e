/*
 * Holds the formatted display text of a V2 bond confirmation, as computed by the confirmation view
 * model, with a toString that uses the short name V2.
 */
package com.pritatec.bonds.ui.invest.confirm

import app.ui.LabelInfoValueUiState

/**
 * The nullable rows and the fraction are null when the bond details lack that price, rate or date;
 * the name, isin, amount and total are always set.
 */
internal data class BondConfirmationV2(
    val name: String,
    val isin: String,
    val nominalPrice: LabelInfoValueUiState?,
    val cleanPrice: LabelInfoValueUiState?,
    val fraction: String?,
    val investmentAmount: String,
    val accruedInterest: LabelInfoValueUiState?,
    val premiumOrDiscount: LabelInfoValueUiState?,
    val totalInvestment: String,
    val executionDate: LabelInfoValueUiState?,
) : BondSampleData() {

    // Textual form uses the short type name.
    override fun toString(): String =
        "V2(name=$name, isin=$isin, nominalPrice=$nominalPrice, cleanPrice=$cleanPrice, fraction=$fraction" +
            ", investmentAmount=$investmentAmount, accruedInterest=$accruedInterest, premiumOrDiscount=$premiumOrDiscount" +
            ", totalInvestment=$totalInvestment, executionDate=$executionDate)"
}
