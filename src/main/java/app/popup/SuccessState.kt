package app.popup

internal data class SuccessState(
    val title: String,
    val subtitle: String
) : PopupState() {
    /**
     * Prints "Success", the same text SuccessNotice prints, so logs alone don't tell the two
     * apart.
     */
    override fun toString(): String = "Success(title=$title, subtitle=$subtitle)"
}
