/*
 * Bundles an account id with a ZalviZa config that both kotlinx and Java serialization can carry.
 */
package com.pritatec.bonds.ui

import androidx.annotation.Keep
import com.pritatec.product.config.ZalviZa
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BondsArgs(
    val accountId: String,
    val config: ZalviZa
) : java.io.Serializable
