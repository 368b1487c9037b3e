/*
 * Holds the serialized overdue-case payload: a list of lending companies, each with an optional
 * expected recovery range given as amounts and as years.
 */
package com.pritatec.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OverdueCaseDO(
   @SerialName("items") val companies: List<Company>,
) : java.io.Serializable {
    @Serializable
    data class Company(
        val lenderCompanyId: String,
        val expectedRecoveryFrom: Double?,
        val expectedRecoveryTo: Double?,
        val expectedRecoveryYearFrom: String?,
        val expectedRecoveryYearTo: String?,
    ) : java.io.Serializable
}
