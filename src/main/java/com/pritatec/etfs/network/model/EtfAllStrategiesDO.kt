/*
 * Serializable wrapper that holds the list of ETF strategies.
 */
package com.pritatec.etfs.network.model

import kotlinx.serialization.Serializable

@Serializable
data class EtfAllStrategiesDO(val items: List<EtfStrategyDO>)
