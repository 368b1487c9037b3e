/*
 * Splits a stored answer string into its comma-separated parts.
 */
package com.pritatec.suitability.network.model

object SuitabilityAnswerExt {

    const val SEPARATOR = ","

    fun split(answer: String): List<String> =
        answer.split(SEPARATOR).ifEmpty { listOf(answer) }
}
