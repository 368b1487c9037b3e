/*
 * Maps each DepositMethodType key to at most one PaymentProvider.
 */
package com.pritatec.money.network.model

import kotlinx.serialization.Serializable

@Serializable
data class OptionDepositProvidersDO(
    val paymentProviders: Map<DepositMethodType, PaymentProvider>
) : java.io.Serializable
