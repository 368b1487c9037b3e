package components

import ui.info.InfoModel

/** A tap on an info icon: hands [info] to [onClick] ([kind] 0, the only one the callers build). */
class InfoClickAction(
    private val kind: Int,
    private val onClick: (InfoModel) -> Unit,
    private val info: InfoModel,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onClick(info)
            else -> throw IllegalArgumentException("No info click of kind $kind")
        }
    }
}
