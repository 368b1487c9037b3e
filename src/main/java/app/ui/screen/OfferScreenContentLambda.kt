/*
 * Renders offer screen UI through one three-argument callback that dispatches on classId. Only
 * branch 0 has a body: it draws the LEI code section with padding 16, followed by a spacer of 16.
 * Any other id does nothing.
 */
package app.ui.screen

import app.ui.lei.LeiCodeWarningUi
import layout.Spacers
import ui.EmptyModifier as ComposeModifiers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl

/**
 * Several composable lambdas merged into one class; [classId] selects which body runs
 * and [capturedValue] is the value that body captured.
 */
class OfferScreenContentLambda(
    @JvmField val capturedValue: Any,
    @JvmField val classId: Int,
) : Function3<Any, Any, Any, Unit> {

    /**
     * Captures onButtonClick under classId 8.
     */
    constructor(onButtonClick: Function0<*>) : this(onButtonClick, 8)

    override fun invoke(p1: Any, p2: Any, p3: Any) {
        when (classId) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The 0x11 bits of changed equal 16 only when bit 4 is set and bit 0 is clear, so
                // 16 may skip while 17 always draws. The group is skipped only if the composer
                // also reports skipping.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifierCompanion = ComposeModifiers.INSTANCE
                    val padding = 16f
                    // The cast throws ClassCastException unless capturedValue is an OfferClicks.
                    LeiCodeWarningUi.LeiCodeSection(
                        androidx.compose.foundation.layout.a_2.m(modifierCompanion, padding, 0.0f, 2),
                        (capturedValue as OfferClicks).leiCodeWarningClicks,
                        composer,
                        6,
                        0
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.h(modifierCompanion, padding))
                }
            }

        }
    }
}
