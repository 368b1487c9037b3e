package app.suitability.question

/** The host of a survey step's option dialog: it receives the id of the option the user picked. */
interface SurveyStepListener {
    fun onOptionSubmitted(optionId: String)
}
