package restarts

import androidx.compose.runtime.Composer
import app.dispatch4.VerificationScreen
import app.verification.flow.VerificationClicks
import app.verification.flow.VerificationStateDestination

/**
 * Recomposes a composable of a UI state and its clicks; [kind] picks which one (2: the verification screen).
 */
class UiStateRestart(
    private val uiState: Any?,
    private val changed: Int,
    private val kind: Int,
    private val clicks: Any?,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        val flags = W.c_2.u(changed or 1)
        when (kind) {
            2 -> VerificationScreen(uiState as VerificationStateDestination, clicks as VerificationClicks, composer, flags)
            else -> throw IllegalArgumentException("No composable of kind $kind")
        }
    }
}
