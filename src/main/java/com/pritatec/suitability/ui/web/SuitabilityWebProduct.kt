/*
 * Lists the products a suitability web page can be opened for, parcelable so it fits into
 * SuitabilityWebArgs.
 */
package com.pritatec.suitability.ui.web

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
enum class SuitabilityWebProduct : Parcelable {

    ETFS,
    BONDS,
    REAL_ESTATE,
    LOANS_CORE,
    LOANS_AUTOMATED,
    LOANS_MANUAL;

    companion object
}
