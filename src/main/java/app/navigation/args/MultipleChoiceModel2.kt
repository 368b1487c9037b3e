/*
 * Holds one survey option and whether its row draws an underline.
 */
package app.navigation.args

import com.pritatec.suitability.network.model.SuitabilitySurvey

data class MultipleChoiceModel(
    val option: SuitabilitySurvey.Question.Option,
    val underline: Boolean,
)
