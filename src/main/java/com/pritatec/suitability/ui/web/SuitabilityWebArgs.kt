/*
 * Carries the chosen product inside a fragment's arguments bundle as one Parcelable.
 */
package com.pritatec.suitability.ui.web

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuitabilityWebArgs(
    val product: SuitabilityWebProduct
) : Parcelable
