/*
 * Holds the display-ready data for one historical ETF order's details screen. Every amount, date
 * and status is already formatted as text, so screens show these fields as they are. The class
 * implements java.io.Serializable and is also marked for kotlinx serialization, so the same object
 * can go into a Bundle or be encoded. Holding rows carry the per-fund lines, and the companion
 * supplies a filled sample instance.
 */
package com.pritatec.etfs.ui.dashboard.orders.historical.details

import androidx.annotation.Keep
import com.pritatec.etfs.ui.invest.buy.BuyActions as EtfDynamicRebalancingType
import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@Keep
@KSerializable
data class EtfOrdersHistoricalDetailsUiState(
    val id: String,
    val value: String,
    val type: String,
    val submittedDate: String,
    val executedDate: String,
    val status: String,
    val etfDynamicRebalancingType: EtfDynamicRebalancingType,
    val holdings: List<Holding>,
) : Serializable {
    /**
     * Each Holding is one fund line of the order; its numbers are preformatted strings, so no
     * arithmetic is done on them here.
     */
    @Keep
    @KSerializable
    data class Holding(
        val name: String,
        val isin: String,
        val quantity: String,
        val price: String,
        val value: String,
    ) : Serializable

    companion object {
        @JvmField
        val fake = EtfOrdersHistoricalDetailsUiState(
            id = "01HBDTF49MM1V5Q8BN9PMBM5RY",
            value = "€ 300.00",
            type = "Buy",
            submittedDate = "12.09.2023",
            executedDate = "13.09.2023",
            status = "Completed",
            etfDynamicRebalancingType = EtfDynamicRebalancingType.Smart,
            holdings = listOf(
                Holding(
                    name = "iShares Core S&P 500 UCITS ETF",
                    isin = "IE00BGV5VN51",
                    quantity = "0.55",
                    price = "€ 100.00",
                    value = "€ 55.00",
                ),
                Holding(
                    name = "Xtrackers II EUR Corporate Bond",
                    isin = "IE00BGV5VN51",
                    quantity = "10",
                    price = "€ 4.00",
                    value = "€ 55.00",
                ),
                Holding(
                    name = "Xtrackers II EUR Corporate Bond",
                    isin = "IE00BGV5VN51",
                    quantity = "9.20",
                    price = "€ 10.22",
                    value = "€ 195.00",
                ),
            ),
        )
    }
}
