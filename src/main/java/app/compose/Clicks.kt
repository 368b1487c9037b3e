/*
 * Groups the form's text-change, next and info callbacks so they are passed together.
 */
package app.compose

data class Clicks(
    val onTextChanged: OnTextChanged,
    val onNextClick: OnStandardActionClick,
    val onInfoClick: OnImageTextInfoClick,
)
