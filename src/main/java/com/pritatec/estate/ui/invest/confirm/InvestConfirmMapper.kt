/*
 * Turns an investment amount and the deposit details into the display strings of the confirmation
 * screen state. Each field goes through one injected helper: the estate name through string
 * resources, the rate through the percent formatter, both dates through the date formatter and the
 * amount through the currency formatter, while the ISIN is copied as it is.
 */
package com.pritatec.estate.ui.invest.confirm

import account.ui.mapping.DateFormatter
import app.pritatec.support.CurrencyFormatter
import com.pritatec.data.common.model.Currency
import com.pritatec.estate.network.model.RealSoldaNexDO
import com.pritatec.estate.network.model.getTextRes
import theme.StringResources

class InvestConfirmMapper(
    private val dateFormatter: DateFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val strings: StringResources,
) {

    fun map(amount: Currency, details: RealSoldaNexDO): RealEstateDepositConfirmationUiState =
        RealEstateDepositConfirmationUiState(
            underlyingRealEstate = strings.getString(details.realEstateName.getTextRes()),
            isin = details.isin,
            interestRate = currencyFormatter.formatPercent(details.interestRate),
            executionDate = dateFormatter.formatInstant(details.commitmentDate),
            maturityDate = dateFormatter.formatInstant(details.maturityDate),
            totalInvestment = currencyFormatter.formatCurrencyAmount(amount),
        )
}
