/*
 * Holds the serializable state of one past order and its holdings. Amounts and dates are kept as
 * preformatted strings that the details UI shows as they are.
 */
package com.pritatec.etfs.ui.dashboard.orders.historical.details

import com.pritatec.etfs.ui.invest.buy.BuyActions
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates a serializer here, so BuyActions and Holding must be
 * serializable too.
 */
@Serializable
internal data class EtfOrdersHistoricalDetailsUiState(val id: String,
                                                      val value: String,
                                                      val type: String,
                                                      val submittedDate: String,
                                                      val executedDate: String,
                                                      val status: String,
                                                      val etfDynamicRebalancingType: BuyActions,
                                                      val holdings: List<Holding>) {

    /**
     * HoldingInfo renders each holding as five labelled rows, without parsing its strings.
     */
    @Serializable
    internal data class Holding(val name: String,
                                val isin: String,
                                val quantity: String,
                                val price: String,
                                val value: String)
}
