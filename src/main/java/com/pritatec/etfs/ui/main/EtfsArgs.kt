package com.pritatec.etfs.ui.main

import androidx.annotation.Keep
import com.pritatec.product.config.EtfConfig
import app.suitability.EtfConfigSerializer
import java.io.Serializable

/**
 * Serializable two ways: java.io, and kotlinx, which uses EtfConfigSerializer for config.
 */
@Keep
@kotlinx.serialization.Serializable
data class EtfsArgs(
    val accountId: String,
    @kotlinx.serialization.Serializable(with = EtfConfigSerializer::class) val config: EtfConfig
) : Serializable
