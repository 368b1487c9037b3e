package app.compose

/** Called with the amount text whenever the user edits it. */
typealias OnTextChanged = (String) -> Unit

/** Called with the entered amount text when the user taps the next button. */
typealias OnStandardActionClick = (String) -> Unit

/** Called with the info item that the user tapped. */
typealias OnImageTextInfoClick = (Any?) -> Unit
