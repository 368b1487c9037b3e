package com.pritatec.suitability.network.model

/**
 * Converts a list of [SuitabilitySurvey.Question] to a [SuitabilityStep].
 *
 * @return A [SuitabilityStep] if the list is not empty, otherwise null.
 */
fun List<SuitabilitySurvey.Question>.toStep(): SuitabilityStep? {
    // An empty list yields null.
    return when {
        size == 1 -> SuitabilityStep.Single(first())
        size > 1 -> SuitabilityStep.Multiple(this)
        else -> null
    }
}

/**
 * Converts a list of [SuitabilitySurvey.Question] to a list of [SuitabilityStep].
 *
 * Questions are grouped by their screen code, and each group is converted to a [SuitabilityStep].
 *
 * @return A list of [SuitabilityStep].
 */
fun List<SuitabilitySurvey.Question>.toSteps(): List<SuitabilityStep> {
    // Group questions by screen code
    val screenCodeMap = mutableMapOf<String?, MutableList<SuitabilitySurvey.Question>>()
    // mutableMapOf keeps insertion order, so steps follow the first appearance of each screen
    // code. A null screen code forms its own group.
    forEach {
        screenCodeMap.getOrPut(it.screenCode) { mutableListOf() }.add(it)
    }
    // Every group holds at least one question, so toStep never returns null here.
    return buildList {
        // Convert each group of questions to a step
        screenCodeMap.values.forEach { questions ->
            questions.toStep()?.also { add(it) }
        }
    }
}
