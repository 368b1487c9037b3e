/*
 * One Function2 class serves as two composable bodies chosen by type: 0 draws nothing, and any
 * other value draws a single icon. NO_OP and ICON are the shared instances for the two cases.
 */
package bonds.landing;

import T.S_2;

import androidx.compose.runtime.Composer;

import app.ui.common.UiHelpersKt;
import app.ui.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposable implements Function2 {
    public static final IconComposable NO_OP = new IconComposable(0);
    public static final IconComposable ICON = new IconComposable(1);
    public final int type;

    public IconComposable(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                {
                    // Empty content: only skips the group when the composer allows it.
                    Composer composer = (Composer) obj;
                    // Unlike the default branch, this one has no else, so nothing is emitted
                    // whether or not the composer skips.
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        Composer skippingComposer = (Composer) composer;
                        if (skippingComposer.getSkipping()) {
                            skippingComposer.skipToGroupEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    Composer skippingComposer;
                    // Skipping happens only when the low two flag bits are 2 and the composer
                    // reports skipping. Otherwise the icon is drawn.
                    if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (Composer) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        Composer group = (Composer) composer;
                        // The painter is loaded inside its own replaceable group, which is opened
                        // and closed around this one call.
                        group.startReplaceGroup(1431620319);
                        androidx.compose.ui.graphics.painter.Painter painter = UiHelpersKt.loadPainter(2131231310, 0, group);
                        group.endReplaceGroup();
                        // The painter is passed with an empty string, a null, and the theme's icon
                        // colour read from the same composer.
                        S_2.a(painter, "", null, ThemeColors.iconColor(composer), composer, 48, 4);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
