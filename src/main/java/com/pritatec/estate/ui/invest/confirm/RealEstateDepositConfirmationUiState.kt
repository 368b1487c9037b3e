/*
 * Holds every field of the confirmation screen as an already formatted string, so the view only
 * displays them.
 */
package com.pritatec.estate.ui.invest.confirm

data class RealEstateDepositConfirmationUiState(
    val underlyingRealEstate: String,
    val isin: String,
    val interestRate: String,
    val executionDate: String,
    val maturityDate: String,
    val totalInvestment: String
) {
    companion object {
        /**
         * A fixed sample state with all six fields filled.
         */
        val Mock = RealEstateDepositConfirmationUiState(
            underlyingRealEstate = "Single Family Home",
            isin = "AA095395935",
            interestRate = "5.55",
            executionDate = "7.08.2024",
            maturityDate = "14.08.2024",
            totalInvestment = "100.00",
        )
    }
}
