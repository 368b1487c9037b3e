package app.validation

/** The card form's three fields, each with its last checked validity. */
class CardFieldStates {
    val panState = ValidationState()
    val expiryState = ValidationState()
    val cvcState = ValidationState()

    fun isAllFieldsValid(): Boolean = panState.isValid && expiryState.isValid && cvcState.isValid
}
