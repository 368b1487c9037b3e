package com.pritatec.etfs.ui.main

import androidx.annotation.Keep
import com.pritatec.product.config.EtfConfig
import java.io.Serializable

/**
 * Serializable two ways: java.io, and kotlinx, which uses EtfConfig's own generated serializer for config.
 */
@Keep
@kotlinx.serialization.Serializable
data class EtfsArgs(
    val accountId: String,
    val config: EtfConfig
) : Serializable
