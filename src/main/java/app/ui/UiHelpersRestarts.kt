/*
 * Each class stores the arguments of one UiHelpersKt composable call and is itself a (Composer,
 * Int) -> Unit, so it can be passed along and run later with the Composer it receives. The Int it
 * is invoked with is never read. CurrencyButtonUpdate and LabeledValueUpdate pick their composable
 * by kind and each accepts one kind only. LabelTextContent draws the currency code in a RowScope.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui.common.UiHelpersKt
import ui.info.InfoModel

// The restart blocks of the composables in app.ui.common.UiHelpersKt: each calls its composable
// again with the arguments of the last composition, marking the changed mask as forced.

class CurrencyButtonUpdate(
    private val modifier: Modifier?,
    private val selectedCurrency: String,
    private val onMenuClicked: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Only kind 1 maps to CurrencySelector. A CurrencyButtonUpdate built with kind 0 throws
        // IllegalArgumentException("No composable of kind 0") when run.
        when (kind) {
            // changed or 1 sets bit 0 and keeps the other bits: 6 becomes 7, and 7 stays 7.
            1 -> UiHelpersKt.CurrencySelector(modifier, selectedCurrency, onMenuClicked, composer, W.c_2.u(changed or 1))
            else -> throw IllegalArgumentException("No composable of kind $kind")
        }
    }
}

class InfoRowUpdate(
    private val uiState: LabelInfoValueUiState,
    private val onInfoClick: (InfoModel) -> Unit,
    private val resourceId: String,
    private val style: TextStyle?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // defaults is passed through unchanged, while changed gets bit 0 set.
        UiHelpersKt.InfoRow(uiState, onInfoClick, resourceId, style, composer, W.c_2.u(changed or 1), defaults)
    }
}

class DetailRowUpdate(
    private val label: String,
    private val value: String,
    private val resourceId: String,
    private val info: InfoModel?,
    private val onInfoClick: ((InfoModel) -> Unit)?,
    private val labelStyle: TextStyle?,
    private val valueStyle: TextStyle?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        UiHelpersKt.LabelValueRow(label, value, resourceId, info, onInfoClick, labelStyle, valueStyle, composer,
            W.c_2.u(changed or 1), defaults)
    }
}

class LabeledValueUpdate(
    private val label: String,
    private val value: String,
    private val resourceId: String,
    private val info: InfoModel?,
    private val onInfoClick: ((InfoModel) -> Unit)?,
    private val style: TextStyle?,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            // Kind 0 is the only kind accepted here, the opposite of CurrencyButtonUpdate's kind
            // 1, so swapping the two numbers makes the call throw.
            0 -> UiHelpersKt.LabeledValue(label, value, resourceId, info, onInfoClick, style, composer,
                W.c_2.u(changed or 1), defaults)
            else -> throw IllegalArgumentException("No composable of kind $kind")
        }
    }
}

class SwipeRefreshUpdate(
    private val isRefreshing: Boolean,
    private val refreshSwipes: refresh.RefreshCallback,
    private val modifier: Modifier?,
    private val content: androidx.compose.runtime.internal.ComposableLambda,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        UiHelpersKt.SwipeRefreshContainer(isRefreshing, refreshSwipes, modifier, content, composer, W.c_2.u(changed or 1))
    }
}

/** The label of the currency button: the selected currency's code ([kind] 1). */
class LabelTextContent(private val text: String, private val kind: Int) :
    Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: Composer, changed: Int) {
        // Bits 0 and 4 decide this. With changed 16, 16 and 17 is 16, so the group is skipped if
        // the composer may skip. With changed 17, the test fails and the text is drawn.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            1 -> material.Texts.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            else -> throw IllegalArgumentException("No content of kind $kind")
        }
    }
}
