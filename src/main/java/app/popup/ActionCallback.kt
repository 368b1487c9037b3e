package app.popup

/**
 * The error callbacks of the requests that show a loading notice (1: creating an ETF strategy,
 * 2: sending the LEI code), merged by R8: a failed request closes the notice; the screen stays.
 */
internal class ActionCallback(private val dialog: NoticeDialogFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1, 2 -> dialog.dismiss()
            else -> throw IllegalArgumentException("ActionCallback kind $kind")
        }
    }
}
