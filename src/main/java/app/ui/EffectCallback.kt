package app.ui

import androidx.compose.material3.SheetState
class EffectCallback(
    val kind: Int,
    val target: Any,
    val action: Any
) : (Any?) -> Any? {

    /**
     * Kind 0 wraps the inputs into a DisposableAction. Any other kind runs action only when
     * target's sheet is not visible.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return DisposableAction(0, target as (Any?) -> Any?, action as ToastId)
            }

            else -> {
                if (!(target as SheetState).isVisible) {
                    (action as () -> Unit).invoke()
                }
                return Unit
            }
        }
    }
}
