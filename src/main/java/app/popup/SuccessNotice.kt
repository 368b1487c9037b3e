package app.popup

internal data class SuccessNotice(
    val title: String,
    val subtitle: String
) : NoticeState() {
    /**
     * Same "Success" text as SuccessState, so logs alone don't tell the two apart.
     */
    override fun toString(): String = "Success(title=$title, subtitle=$subtitle)"
}
