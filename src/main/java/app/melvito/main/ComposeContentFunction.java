/*
 * Composable lambda body with two variants chosen by kind: CONTENT draws a banner icon tinted with
 * the theme's success color, while PREVIEW draws nothing and only handles skipping. Both read the
 * changed flags in p2, and when its low two bits equal 2 and the composer is skipping, the group
 * is skipped. LandingButtonStyles wraps both shared instances.
 */
package app.melvito.main;

import app.checkout.util.Banner;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import app.ui.common.VectorPaintersKt;
import app.ui.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentFunction implements Function2 {
    public static final ComposeContentFunction CONTENT = new ComposeContentFunction(0);
    public static final ComposeContentFunction PREVIEW = new ComposeContentFunction(1);

    public final int kind;

    public ComposeContentFunction(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Kind 0 is CONTENT; any other value, including PREVIEW's 1, takes the default branch.
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer)p1;
                // Skip the group when nothing changed and the composer allows skipping.
                if ((((Number)p2).intValue() & 0x3) != 0x2 || !((Composer)composer).getSkipping()) {
                    final Composer composerImpl = (Composer)composer;
                    // startReplaceGroup and endReplaceGroup must stay paired; the painter is
                    // loaded inside the group and used after it closes.
                    composerImpl.startReplaceGroup(1431620319);
                    final Painter loadVectorPainter = VectorPaintersKt.loadVectorPainter(2131231310, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                    // The icon tint comes from ThemeColors.getSuccessColor, read through the same
                    // composer on each recomposition.
                    Banner.icon(loadVectorPainter, "", null, ThemeColors.getSuccessColor(composer), composer, 48, 4);
                    break;
                }
                ((Composer)composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer)p1;
                // Example: p2 = 6 gives 6 & 3 = 2, so a skipping composer skips the group, while
                // p2 = 1 gives 1, so the code falls through and returns Unit without drawing
                // anything.
                if ((((Number)p2).intValue() & 0x3) == 0x2) {
                    final Composer composerImpl2 = (Composer)composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
