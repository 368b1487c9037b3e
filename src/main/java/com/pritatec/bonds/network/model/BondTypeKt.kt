/*
 * Maps each BondType to the Android string resource that displays it; the exhaustive when requires
 * a branch for any new constant.
 */
package com.pritatec.bonds.network.model

import androidx.annotation.StringRes
import com.pritatec.bonds.R

@get:StringRes
val BondType.textRes: Int
    get() = when (this) {
        BondType.SENIOR_SECURED -> R.string.available_bond_senior_secured
        BondType.SECURED -> R.string.available_bond_secured
        BondType.SENIOR_UNSECURED -> R.string.available_bond_senior_unsecured
        BondType.UNSECURED -> R.string.available_bond_unsecured
        BondType.UNSECURED_SUBORDINATED -> R.string.available_bond_unsecured_subordinated
        // UNKNOWN reuses the app-wide unknown label instead of a bond-specific string.
        BondType.UNKNOWN -> R.string.global_string_unknown
    }
