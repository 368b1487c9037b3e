/*
 * Names one profit category with its sort order, its total amount and its breakdown into typed
 * entries. The constants are the ids that info() recognises.
 */
package com.pritatec.data.account.model.distribution.type

import com.pritatec.data.common.model.Currency

data class ProfitDistributionDO(
    val id: String,
    val sortId: Int,
    val name: String,
    val amount: Currency,
    val distribution: List<TypeDistributionDO>
) {
    companion object {
        const val INTEREST = "profitType_totalReceivedInterest"
        const val SECONDARY_MARKET = "profitType_totalSecondaryMarketProfit"
        const val SERVICE_FEE = "profitType_totalServiceFees"
    }
}
