/*
 * Lazily yields the color's alpha when kind is 0, otherwise the color itself.
 */
package brush

class BrushValueGetter(
    val spanColor: SpanColor,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> spanColor.alpha
            else -> spanColor
        }
    }
}
