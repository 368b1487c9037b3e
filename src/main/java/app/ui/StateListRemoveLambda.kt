/*
 * Kind 0 removes a ToastId from the clipboard's items; any other kind returns a ResetDisposable
 * for the same state.
 */
package app.ui

class StateListRemoveLambda(
    val state: TextClipboard,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val toastId = p1 as ToastId
                val clipboard = state
                val list = clipboard.items.value as List<ToastId>
                // Minus drops only the first equal entry; an absent id stores the same contents
                // again.
                clipboard.items.value = list - toastId
                return Unit
            }

            else -> {
                return ResetDisposable(state, 0)
            }
        }
    }
}
