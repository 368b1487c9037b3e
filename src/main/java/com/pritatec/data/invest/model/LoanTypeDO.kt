/*
 * Pairs a loan type with a name and can be passed in a Parcel.
 */
package com.pritatec.data.invest.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoanTypeDO(
    val value: LoanType,
    val name: String
) : Parcelable
