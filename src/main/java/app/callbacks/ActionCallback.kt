package app.callbacks

/**
 * No-argument callbacks that R8 merged into one class: built with a kind (10: the snack bar's
 * default end-of-animation callback, which does nothing) or around another callback that it runs.
 */
class ActionCallback private constructor(private val kind: Int, private val delegate: (() -> Any?)?) : () -> Unit {
    constructor(kind: Int) : this(kind, null)
    constructor(delegate: () -> Any?) : this(-1, delegate)

    override fun invoke() {
        when (kind) {
            10 -> Unit
            else -> delegate?.invoke()
        }
    }
}
