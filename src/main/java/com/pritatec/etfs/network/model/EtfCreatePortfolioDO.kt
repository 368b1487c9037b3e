/*
 * Serializable model holding a single portfolio identifier as a string.
 */
package com.pritatec.etfs.network.model

import kotlinx.serialization.Serializable

@Serializable
data class EtfCreatePortfolioDO(val portfolioId: String)
