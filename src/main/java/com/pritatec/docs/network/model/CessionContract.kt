/*
 * Groups a primary-market and a secondary-market contract, each as a URL and a name.
 */
package com.pritatec.docs.network.model

data class CessionContract(
    val primaryMarketContractUrl: String,
    val primaryMarketContractName: String,
    val secondaryMarketContractUrl: String,
    val secondaryMarketContractName: String
)
