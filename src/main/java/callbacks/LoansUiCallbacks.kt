package callbacks

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.common.LoansUiHelpers

// Callbacks and restart blocks of the loans composables in app.common.LoansUiHelpers; each restart block
// recomposes its composable with the same arguments and the caller's changed flags (bit 0 set).

/** Fills the canvas with a circle of [color] (kind 0), as a colour dot. */
class ColorDraw(private val color: Long, private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        when (kind) {
            0 -> scope.drawCircle(p0.q_2(color))
            else -> throw IllegalArgumentException("ColorDraw kind $kind")
        }
    }
}

/** Runs a click action that may be missing (kind 10: a detail row's click). */
class InvokeAction(private val kind: Int, private val action: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            10 -> action?.invoke()
            else -> throw IllegalArgumentException("InvokeAction kind $kind")
        }
    }
}

/** Kind 3: LoansUiHelpers.titleValueRow. */
class StringPairRestart(
    private val first: String,
    private val second: String,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            3 -> LoansUiHelpers.titleValueRow(first, second, modifier, composer, W.c_2.u(changed or 1))
            else -> throw IllegalArgumentException("StringPairRestart kind $kind")
        }
    }
}

/** LoansUiHelpers.colorDot. */
class ModifierColorRestart(private val modifier: Modifier, private val color: Long, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        LoansUiHelpers.colorDot(modifier, color, composer, W.c_2.u(changed or 1))
    }
}

/** Kind 1: LoansUiHelpers.loansDetailRow. */
class StringTripleRestart(
    private val first: String,
    private val second: String,
    private val third: String,
    private val onClick: (() -> Unit)?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            1 -> LoansUiHelpers.loansDetailRow(first, second, third, onClick, composer, W.c_2.u(changed or 1))
            else -> throw IllegalArgumentException("StringTripleRestart kind $kind")
        }
    }
}

/** Kind 24: LoansUiHelpers.loansTabs. */
class ContentPairRestart(
    private val first: e0.p_2,
    private val changed: Int,
    private val kind: Int,
    private val second: e0.p_2,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            24 -> LoansUiHelpers.loansTabs(first, second, composer, W.c_2.u(changed or 1))
            else -> throw IllegalArgumentException("ContentPairRestart kind $kind")
        }
    }
}
