/*
 * Draws one icon inside a Compose composition, as a two-argument lambda that takes the Composer
 * and the change flags. Every kind runs the same steps: unless the call may be skipped, it loads a
 * vector painter inside a replace group and hands it, with a VerticalAlignElement modifier and the
 * theme's success color, to S_2.a. When it may be skipped, it moves to the group's end instead.
 * The kind field changes nothing in the output.
 */
package app.bonds.order;

import T.S_2;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.VerticalAlignElement;

import app.ui.common.VectorPaintersKt;
import app.ui.theme.ThemeColors;

import i0.c_2;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableIconContent implements Function2 {
    /**
     * Chooses the switch branch, but all three branches are identical, so any value, including one
     * outside 0 and 1, draws the same icon.
     */
    public final int kind;

    public ComposableIconContent(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two bits of the flags equal 2 and the
                // composer is skipping. For example, flags 2 gives 2 & 3 = 2, so it skips if the
                // composer allows it, while flags 3 gives 3 and always runs the body.
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    Composer composerImpl = (Composer) composer;
                    // startReplaceGroup and endReplaceGroup must pair up around the painter load,
                    // or the composer's group structure no longer matches what it expects.
                    composerImpl.startReplaceGroup(1476192575);
                    // 2131230941 is a drawable resource id
                    Painter loadVectorPainter = VectorPaintersKt.loadVectorPainter(2131230941, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                    S_2.a(loadVectorPainter, null, new VerticalAlignElement(c_2.j), ThemeColors.getSuccessColor(composer), composer, 48, 0);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    Composer composerImpl2 = (Composer) composer2;
                    composerImpl2.startReplaceGroup(1476192575);
                    Painter loadVectorPainter2 = VectorPaintersKt.loadVectorPainter(2131230941, composerImpl2, 0);
                    composerImpl2.endReplaceGroup();
                    S_2.a(loadVectorPainter2, null, new VerticalAlignElement(c_2.j), ThemeColors.getSuccessColor(composer2), composer2, 48, 0);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                break;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer3).getSkipping()) {
                    Composer composerImpl3 = (Composer) composer3;
                    composerImpl3.startReplaceGroup(1476192575);
                    Painter loadVectorPainter3 = VectorPaintersKt.loadVectorPainter(2131230941, composerImpl3, 0);
                    composerImpl3.endReplaceGroup();
                    S_2.a(loadVectorPainter3, null, new VerticalAlignElement(c_2.j), ThemeColors.getSuccessColor(composer3), composer3, 48, 0);
                } else {
                    ((Composer) composer3).skipToGroupEnd();
                }
                break;
        }
        // Returns Unit because the lambda is used only for its drawing side effects.
        return Unit.INSTANCE;
    }
}
