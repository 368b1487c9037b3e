package com.pritatec.bonds.ui

import androidx.annotation.Keep
import app.suitability.ZalviZaSerializer
import com.pritatec.product.config.ZalviZa
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BondsArgs(
    val accountId: String,
    @Serializable(with = ZalviZaSerializer::class)
    val config: ZalviZa
) : java.io.Serializable
