/*
 * Four subscores kept as strings, with a Parcel form generated by @Parcelize.
 */
package com.pritatec.data.invest.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PritatecRiskSubScoreDO(
    val loanPortfolioPerformance: String,
    val loanServicerEfficiency: String,
    val buybackStrength: String,
    val cooperationStructure: String
) : Parcelable
