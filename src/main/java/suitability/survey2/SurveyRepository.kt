package suitability.survey2

import df.b_2

/** The suitability survey's store, as its screens and view models hold it (SurveyRepositoryImpl). */
interface SurveyRepository {
    /** Sends the answers given to the survey [surveyId]; answer ids by question id. */
    fun submitSurveyAnswers(surveyId: String, answers: Map<String, String>): b_2
}
