package app.suitability.question

/** A row of a survey step: a question's choice, check mark, check box, free-text box or FAQ list. */
sealed class SurveyItem
