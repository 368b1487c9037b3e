/*
 * Composable body whose behaviour depends on kind. Kind 0 emits nothing. Any other value draws a
 * banner in the success color, with a loaded vector icon and empty text. The two shared instances
 * here are the ones ComposableCache wraps.
 */
package app.estate.navigation;

import app.checkout.util.Banner;
import app.ui.common.VectorPaintersKt;
import app.ui.theme.ThemeColors;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public static final ContentLambda noopContent = new ContentLambda(0);
    public static final ContentLambda iconContent = new ContentLambda(1);
    public final int kind;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) changedArg).intValue();
        switch (i) {
            case 0:
                // Even when it does not skip, kind 0 adds no UI, so its only effect is letting the
                // composer skip the group.
                if ((changedFlags & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                break;
            // Covers kind 1 and every value other than 0.
            default:
                if ((changedFlags & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    break;
                } else {
                    Composer composerImpl = (Composer) composer;
                    // The painter load sits in its own replace group, which is closed before the
                    // banner is shown so the two calls keep separate slot positions.
                    composerImpl.startReplaceGroup(1431620319);
                    // 2131231310 is a drawable resource id
                    Painter bounds = VectorPaintersKt.loadVectorPainter(2131231310, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                    Banner.show(bounds, "", null, ThemeColors.getSuccessColor(composer), composer, 48, 4);
                    break;
                }
        }
        return unit;
    }

    public ContentLambda(int i) {
        this.kind = i;
    }
}
