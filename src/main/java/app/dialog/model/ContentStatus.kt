package app.dialog.model

/** The error dialog's states under the names the screens use: CONTENT shows the content, no dialog. */
object ContentStatus {
    @JvmField
    val CONTENT: DialogModel = DialogModel.MINIMAL
}
