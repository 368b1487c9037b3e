/*
 * Lists bond exposure kinds, read from their snake_case serial names, and maps each kind to a
 * string resource for display.
 */
package com.pritatec.bonds.network.model

import com.pritatec.bonds.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BondExposureType : java.io.Serializable {
    @SerialName("regulated_market_bond")
    REGULATED_MARKET_BOND,

    @SerialName("asset_backed_securities")
    ASSET_BACKED_SECURITIES,

    @SerialName("unknown")
    UNKNOWN,
}

/**
 * The when has no else branch, so adding an enum constant fails compilation until it gets a string
 * resource here.
 */
val BondExposureType.textRes: Int
    get() = when (this) {
        BondExposureType.REGULATED_MARKET_BOND -> R.string.exposure_regulated_market_bond
        BondExposureType.ASSET_BACKED_SECURITIES -> R.string.exposure_asset_backed_securities
        BondExposureType.UNKNOWN -> R.string.generic_unknown
    }
