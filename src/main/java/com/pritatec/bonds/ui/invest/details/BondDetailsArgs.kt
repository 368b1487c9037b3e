/*
 * Holds the bond identifier, account id and ZalviZa config as one value, serializable through both
 * kotlinx.serialization and java.io.Serializable.
 */
package com.pritatec.bonds.ui.invest.details

import androidx.annotation.Keep
import com.pritatec.bonds.network.model.BondIdentifier
import com.pritatec.product.config.ZalviZa
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
@Keep
data class BondDetailsArgs(
    val identifier: BondIdentifier,
    val accountId: String,
    val config: ZalviZa,
) : JavaSerializable
