/*
 * One lender's name, link and amount, with that amount split by country.
 */
package com.pritatec.data.account.model.payment.pending

import com.pritatec.data.common.model.Currency

data class LenderDO(
    val name: String,
    val url: String,
    val amount: Currency,
    val countryDistribution: List<CountryDistributionDO>
)
