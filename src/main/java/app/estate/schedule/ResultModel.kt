package app.estate.schedule

/** State of the payment schedule: content, empty or an error. */
abstract class ResultModel
