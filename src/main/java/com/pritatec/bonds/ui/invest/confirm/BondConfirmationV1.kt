/*
 * Holds the formatted display text of a V1 bond confirmation, one of the two state kinds the
 * confirmation view model can expose.
 */
package com.pritatec.bonds.ui.invest.confirm

import app.ui.LabelInfoValueUiState

/**
 * yieldToMaturity and executionDate are null when the bond details had none.
 */
internal data class BondConfirmationV1(
    val name: String,
    val isin: String,
    val type: String,
    val yieldToMaturity: String?,
    val couponRate: String,
    val executionDate: LabelInfoValueUiState?,
    val maturityDate: String,
    val totalInvestment: String,
) : BondSampleData() {

    // Textual form uses the short type name.
    override fun toString(): String =
        "V1(name=$name, isin=$isin, type=$type, yieldToMaturity=$yieldToMaturity, couponRate=$couponRate, " +
            "executionDate=$executionDate, maturityDate=$maturityDate, totalInvestment=$totalInvestment)"
}
