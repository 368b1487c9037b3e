/*
 * Popup state holding an error's title and subtitle, printed as Error(...).
 */
package app.popup

internal data class ErrorState(
    val title: String,
    val subtitle: String
) : PopupState() {
    override fun toString(): String = "Error(title=$title, subtitle=$subtitle)"
}
