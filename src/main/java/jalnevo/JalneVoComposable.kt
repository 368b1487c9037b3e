/*
 * Draws an empty box padded by `padding` and filled with `backgroundColor` in the default shape.
 * When the changed flags pass the mask check and the composer is skipping, it jumps to the end of
 * the group instead of drawing.
 */
package jalnevo

import app.design.ContentPadding
import app.modifier.ModifierRoot
import app.modifier.UiModifier
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.shape.Shapes
import app.shape.UiShape
import app.widget.EmptyBox
import kotlin.Function3

class JalneVoComposable(
    val backgroundColor: Long,
    val padding: Float
) : Function3<ContentPadding, UiComposer, Int, Unit> {
    override fun invoke(it: ContentPadding, composer: UiComposer, p2: Int) {
        if ((p2 and 0x11) == 16 && (composer as UiComposerImpl).getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier: UiModifier = androidx.compose.foundation.layout.d_2.h(ModifierRoot.EMPTY, this.padding)
            val shape: UiShape = Shapes.DEFAULT
            EmptyBox.draw(androidx.compose.foundation.a_2.a(modifier, this.backgroundColor, shape), composer, 0)
        }
    }
}
