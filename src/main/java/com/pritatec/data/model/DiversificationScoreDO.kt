/*
 * Holds one diversification snapshot as plain values, serializable with both kotlinx.serialization
 * and Java serialization, with no logic of its own.
 */
package com.pritatec.data.model

import kotlinx.serialization.Serializable as KotlinSerializable
import java.io.Serializable

/**
 * Property names act as the kotlinx serialized keys, so renaming one changes the encoded form.
 */
@KotlinSerializable
data class DiversificationScoreDO(
    val countryDistribution: Int,
    val singleCountryConcentration: Int,
    val singleCompanyConcentration: Int,
    val lendingCompanyDistribution: Int,
    val diversificationScore: Int,
    val investmentCount: Int,
    val date: String,
    val netAnnualReturn: String,
    val diversificationScoreWeightedAvg: String,
    val netAnnualReturnAverage: String,
) : Serializable
