/*
 * Identifies a bond by an isin string (V1) or a bondId string (V2), serializable through kotlinx
 * and Java.
 */
package com.pritatec.bonds.network.model

import kotlinx.serialization.Serializable

@Serializable
sealed class BondIdentifier : java.io.Serializable {

    @Serializable
    data class V1(val isin: String) : BondIdentifier()

    @Serializable
    data class V2(val bondId: String) : BondIdentifier()
}
