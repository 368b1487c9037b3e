package com.pritatec.bonds.ui.invest.available

import androidx.annotation.Keep
import com.pritatec.product.config.ZalviZa
import kotlinx.serialization.Serializable

/**
 * ZalviZa is written through its own generated serializer; the class is also java.io.Serializable.
 */
@Serializable
@Keep
data class BondsAvailableArgs(
    val accountId: String,
    val config: ZalviZa
) : java.io.Serializable
