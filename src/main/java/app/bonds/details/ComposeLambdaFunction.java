/*
 * Provides two composable lambdas in one class, chosen by index. Index 0 emits nothing. Any other
 * index draws a Banner that shows a drawable resource with empty text, tinted with the theme icon
 * color. Both lambdas take a Composer and a flags integer and return Unit.
 */
package app.bonds.details;

import app.checkout.util.Banner;
import app.ui.common.UiHelpersKt;
import app.ui.theme.ThemeColors;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ComposeLambdaFunction implements Function2 {
    /**
     * Shared instances for indexes 0 and 1, used by ComposeLambdaCache; any index other than 0
     * takes the same path as 1.
     */
    public static final ComposeLambdaFunction contentLambda = new ComposeLambdaFunction(0);
    public static final ComposeLambdaFunction overlayLambda = new ComposeLambdaFunction(1);
    public final int index;

    public ComposeLambdaFunction(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        switch (i) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Nothing changed: skip the group if the composer allows it
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                        }
                    }
                    // Whether or not the group is skipped, this lambda draws nothing.
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    Composer skippingComposer;
                    if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (Composer) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        Composer composerImpl = (Composer) composer;
                        composerImpl.startReplaceableGroup(1431620319);
                        // The drawable is loaded inside its own replaceable group, so its slot
                        // stays separate from the Banner's.
                        Painter painter = UiHelpersKt.painterResource(2131231310, 0, composerImpl);
                        composerImpl.endReplaceGroup();
                        // Passes empty text and null as the third argument; the icon color is read
                        // from the theme on every run that is not skipped.
                        Banner.draw(painter, "", null, ThemeColors.iconColor(composer), composer, 48, 4);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
