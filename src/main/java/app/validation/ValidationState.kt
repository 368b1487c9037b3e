package app.validation

/** One card field's validity as last checked, and whether its result has been shown yet. */
class ValidationState {
    var isValid = false
    var notified = false
}
