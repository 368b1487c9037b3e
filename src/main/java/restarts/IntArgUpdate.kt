package restarts

import androidx.compose.runtime.Composer
import app.ui.common.UiHelpersKt

/**
 * Recomposes a composable whose only argument is its changed mask; [kind] picks which one
 * (25: the section title of the deposit screens).
 */
class IntArgUpdate(private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        val flags = W.c_2.u(changed or 1)
        when (kind) {
            25 -> UiHelpersKt.SectionTitle(flags, composer)
            else -> throw IllegalArgumentException("No composable of kind $kind")
        }
    }
}
