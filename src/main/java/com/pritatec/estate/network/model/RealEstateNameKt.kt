/*
 * Maps each real-estate kind to a display string resource. Because the when is returned as a
 * value, it must cover every enum case, so adding a kind fails to compile until it gets a label.
 */
@file:JvmName("RealEstateNameKt")

package com.pritatec.estate.network.model

import androidx.annotation.StringRes
import com.pritatec.estate.R

@StringRes
internal fun RealEstateName.getTextRes(): Int {
    return when (this) {
        RealEstateName.SINGLE_FAMILY_HOME -> R.string.view_investments_real_estate_name_single_family_home
        RealEstateName.VACATION_HOME -> R.string.view_investments_real_estate_name_vacation_home
        RealEstateName.RENTAL_APARTMENT -> R.string.view_investments_real_estate_name_rental_apartment
        RealEstateName.UNKNOWN -> R.string.view_generic_unknown
    }
}
