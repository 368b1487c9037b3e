package com.pritatec.bonds.ui.invest.available

import androidx.annotation.Keep
import com.pritatec.product.config.ZalviZa
import kotlinx.serialization.Serializable
import app.suitability.ZalviZaSerializer

/**
 * ZalviZa is written through ZalviZaSerializer; the class is also java.io.Serializable.
 */
@Serializable
@Keep
data class BondsAvailableArgs(
    val accountId: String,
    @Serializable(with = ZalviZaSerializer::class)
    val config: ZalviZa
) : java.io.Serializable
