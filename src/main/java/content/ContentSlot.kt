package content

import androidx.compose.runtime.Composer

/**
 * The content slot of a container composable: [kind] 1 draws the caller's composable [content]
 * (the pull-to-refresh container's body).
 */
class ContentSlot(private val content: Any?, private val kind: Int) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            1 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                (content as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            else -> throw IllegalArgumentException("No content slot of kind $kind")
        }
    }
}
