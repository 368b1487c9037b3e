package com.pritatec.etfs.network.model

import kotlinx.serialization.Serializable

/** Creates the user's ETF portfolio from the strategy with this id (the creation screen's create button). */
@Serializable
data class EtfCreatePortfolioRequest(val strategyId: String)
