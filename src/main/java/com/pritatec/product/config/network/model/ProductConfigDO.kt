/*
 * Bundles four product configurations into one value that can be encoded with kotlinx
 * serialization or passed around as a Java Serializable.
 */
package com.pritatec.product.config.network.model

import androidx.annotation.Keep
import com.pritatec.product.config.ZalviZa
import com.pritatec.product.config.EtfConfig
import com.pritatec.product.config.RealEstateConfig
import com.pritatec.product.config.MelviToConfig
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Keep
@Serializable
data class ProductConfigDO(
    val melviToConfig: MelviToConfig,
    val etfConfig: EtfConfig,
    val zalviZa: ZalviZa,
    val realEstateConfig: RealEstateConfig,
) : JavaSerializable
