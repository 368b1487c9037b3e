/*
 * Composable content lambdas that take a Composer and an int of changed flags and return Unit.
 * Instance 0 emits nothing and only honours a skip request. Instance 1 loads a vector painter
 * resource and passes it, with an empty string and the theme's success colour, to S_2.a.
 */
package app.realestate;

import T.S_2;

import androidx.compose.runtime.Composer;

import app.ui.common.VectorPaintersKt;
import app.ui.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {

    /**
     * Both shared instances hold nothing but the index, so they can be reused from any
     * composition.
     */
    public static final ComposeContentLambda plainInstance = new ComposeContentLambda(0);

    public static final ComposeContentLambda guardedInstance = new ComposeContentLambda(1);

    public final int caseIndex;

    public ComposeContentLambda(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (caseIndex) {
            case 0:
                Composer composer = (Composer) p0;
                // Example: flags 6 gives 6 & 3 = 2, so a skipping composer skips the group; flags
                // 7 gives 3, and the empty branch runs.
                if ((((Number) p1).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p0;
                // Same test as case 0: low two bits equal to 2 with the composer skipping skip the
                // whole body; any other combination loads the painter and makes the call.
                if ((((Number) p1).intValue() & 3) == 2 && ((Composer) composer2).getSkipping()) {
                    ((Composer) composer2).skipToGroupEnd();
                } else {
                    ((Composer) composer2).startReplaceGroup(1431620319);
                    androidx.compose.ui.graphics.painter.Painter icon = VectorPaintersKt
                            .loadVectorPainter(2131231310, (Composer) composer2, 0);
                    ((Composer) composer2).endReplaceGroup();
                    S_2.a(
                            icon, "", null, ThemeColors.getSuccessColor(composer2), composer2,
                            48, 4);
                }
                return Unit.INSTANCE;
        }
    }
}
