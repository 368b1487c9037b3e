/*
 * Holds a bond coupon's total rate with optional fixed and Euribor parts, serializable by both
 * kotlinx.serialization and Java.
 */
package com.pritatec.bonds.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BondCoupon(
    val totalRate: Double,
    val fixedRate: Double?,
    val euribor: Euribor?,
) : java.io.Serializable {
    @Serializable
    data class Euribor(val rate: Double, val monthCount: Int) : java.io.Serializable
}
