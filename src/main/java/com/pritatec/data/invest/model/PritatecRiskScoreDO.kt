/*
 * Parcelable pair of an overall Pritatec score and its subscores.
 */
package com.pritatec.data.invest.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PritatecRiskScoreDO(
    val score: PritatecScore,
    val subscores: PritatecRiskSubScoreDO
) : Parcelable
