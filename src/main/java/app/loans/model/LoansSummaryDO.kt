/*
 * Holds a loan portfolio's summary amounts, all as Currency. The JSON keys totalPortfolioAmount
 * and inRecoveryPayments map onto total and overduePayments. The class is also
 * java.io.Serializable.
 */
package app.loans.model

import com.pritatec.data.common.model.Currency
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pritatec.loans.network.model.LoansSummaryDO")
data class LoansSummaryDO(
    @SerialName("totalPortfolioAmount")
    val total: Currency,
    val invested: Currency,
    val pendingPayments: Currency,
    @SerialName("inRecoveryPayments")
    val overduePayments: Currency,
    val earned: Currency
) : java.io.Serializable
