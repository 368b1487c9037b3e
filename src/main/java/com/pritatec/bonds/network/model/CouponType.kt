/*
 * Maps the coupon kind, read from the JSON strings fixed, floating or unknown, to display text
 * from string resources; only floating coupons fill their template with a rate and month count.
 */
package com.pritatec.bonds.network.model

import com.pritatec.bonds.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.StringResources

@Serializable
enum class CouponType : java.io.Serializable {
    @SerialName(value = "fixed")
    FIXED,

    @SerialName(value = "floating")
    FLOATING,

    @SerialName(value = "unknown")
    UNKNOWN,
}

fun CouponType.getText(
    strings: StringResources,
    couponFixedRate: String?,
    euriborMonthCount: Int?,
): String {
    return when (this) {
        CouponType.FIXED -> strings.getString(R.string.bonds_coupon_type_fixed)
        CouponType.FLOATING -> {
            // The rate goes into the template before the month count; String.format prints a null
            // argument as null.
            strings.getString(R.string.bonds_coupon_type_floating).format(
                couponFixedRate,
                euriborMonthCount
            )
        }

        CouponType.UNKNOWN -> strings.getString(R.string.unknown)
    }
}
