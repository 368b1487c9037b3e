/*
 * Draws a top app bar for confirmation screens, with a back button on the left wired to onBack and
 * a close button on the right wired to onClose. The kind field chooses one of six variants that
 * differ in the title string, the bar colour and whether the buttons get string labels. Everything
 * else is the same in every branch, including both icons and the success colour given to them.
 * Each branch first honours the Compose skip check, then builds two ScreenDescriptor values and
 * calls AppHelpers.topAppBar with the scroll behaviour from config.
 */
package app.melvito.confirm;

import androidx.compose.material3.TopAppBarScrollBehavior;

import androidx.compose.runtime.Composer;

import app.ui.components.ScreenDescriptor;

import app.ui.common.ComposeUtils;
import app.ui.common.LoadVectorPainter;
import app.ui.graphics.Bounds;

import app.ui.theme.ThemeColors;
import app.ui.theme.TokenColor;

import app.ui.util.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmationAppBar implements Function2 {

    /**
     * Scroll behaviour handed to topAppBar as its first argument; every kind uses it.
     */
    public final TopAppBarScrollBehavior config;
    /**
     * Stored and placed into the left descriptor; it is never invoked here.
     */
    public final Function0 onBack;
    public final Function0 onClose;
    /**
     * Kinds 0 to 3 use the surface colour and no button labels. Kind 4 and any other value use the
     * LightTertiary token colour and label the buttons. Kinds 2 and 4 load the same title resource
     * but still differ in colour and labels.
     */
    public final int kind;

    public ConfirmationAppBar(TopAppBarScrollBehavior config, Function0 onBack, Function0 onClose, int kind) {
        this.kind = kind;
        this.config = config;
        this.onBack = onBack;
        this.onClose = onClose;
    }

    /**
     * Takes the same four fields as the other constructor, with the callbacks first. Both forms
     * store every field, so the choice only affects argument order at the call site.
     */
    public ConfirmationAppBar(Function0 onBack, Function0 onClose, TopAppBarScrollBehavior config, int kind) {
        this.kind = kind;
        this.onBack = onBack;
        this.onClose = onClose;
        this.config = config;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) o;
                // If the low two bits of the flags equal 2 and the composer is skipping, nothing
                // is drawn and the previous bar is kept. Any other value, such as 0, always runs
                // the body.
                if ((((Number) o1).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The title string resource is the only value in which kinds 0 to 3 differ.
                String title = ComposeUtils.stringResource(2132019050, composer);
                Composer composerImpl2 = (Composer) composer;
                // Each icon load sits in its own replace group with a fixed key, which keeps the
                // slots it uses at a stable position. The start and end calls must stay paired, or
                // the composer's group structure breaks.
                composerImpl2.startReplaceGroup(1431620319);
                // This left icon resource and the right one below are the same in all six
                // branches.
                final Bounds painter = LoadVectorPainter.loadVectorPainter(2131231310, 0, composerImpl2);
                composerImpl2.endReplaceGroup();
                // Both descriptors get the success colour from ThemeColors in every branch; only
                // the bar background changes with kind.
                ScreenDescriptor leftButton = new ScreenDescriptor(painter, ThemeColors.getSuccessColor(composer), this.onBack);
                Composer composerImpl3 = (Composer) composer;
                composerImpl3.startReplaceGroup(-176574229);
                // The second icon goes into the right-hand descriptor, which is paired with
                // onClose.
                final Bounds painter2 = LoadVectorPainter.loadVectorPainter(2131230983, 0, composerImpl3);
                composerImpl3.endReplaceGroup();
                ScreenDescriptor rightButton = new ScreenDescriptor(painter2, ThemeColors.getSuccessColor(composer), this.onClose);
                // The third, fifth and seventh arguments are null here. The trailing two ints are
                // paired with this argument list and differ from those used by kind 4 and the
                // default branch.
                AppHelpers.topAppBar(this.config, title, null, leftButton, null, rightButton, null, ThemeColors.getSurfaceColor(composer), composer, 266248, 84);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o;
                if ((((Number) o1).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                String title = ComposeUtils.stringResource(2132019088, composer);
                Composer composerImpl2 = (Composer) composer;
                composerImpl2.startReplaceGroup(1431620319);
                final Bounds painter = LoadVectorPainter.loadVectorPainter(2131231310, 0, composerImpl2);
                composerImpl2.endReplaceGroup();
                ScreenDescriptor leftButton = new ScreenDescriptor(painter, ThemeColors.getSuccessColor(composer), this.onBack);
                Composer composerImpl3 = (Composer) composer;
                composerImpl3.startReplaceGroup(-176574229);
                final Bounds painter2 = LoadVectorPainter.loadVectorPainter(2131230983, 0, composerImpl3);
                composerImpl3.endReplaceGroup();
                ScreenDescriptor rightButton = new ScreenDescriptor(painter2, ThemeColors.getSuccessColor(composer), this.onClose);
                AppHelpers.topAppBar(this.config, title, null, leftButton, null, rightButton, null, ThemeColors.getSurfaceColor(composer), composer, 266248, 84);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) o;
                if ((((Number) o1).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 2 shares this title resource with kind 4; the two bars differ only in
                // colour and button labels.
                String title = ComposeUtils.stringResource(2132017311, composer);
                Composer composerImpl2 = (Composer) composer;
                composerImpl2.startReplaceGroup(1431620319);
                final Bounds painter = LoadVectorPainter.loadVectorPainter(2131231310, 0, composerImpl2);
                composerImpl2.endReplaceGroup();
                ScreenDescriptor leftButton = new ScreenDescriptor(painter, ThemeColors.getSuccessColor(composer), this.onBack);
                Composer composerImpl3 = (Composer) composer;
                composerImpl3.startReplaceGroup(-176574229);
                final Bounds painter2 = LoadVectorPainter.loadVectorPainter(2131230983, 0, composerImpl3);
                composerImpl3.endReplaceGroup();
                ScreenDescriptor rightButton = new ScreenDescriptor(painter2, ThemeColors.getSuccessColor(composer), this.onClose);
                AppHelpers.topAppBar(this.config, title, null, leftButton, null, rightButton, null, ThemeColors.getSurfaceColor(composer), composer, 266248, 84);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) o;
                if ((((Number) o1).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                String title = ComposeUtils.stringResource(2132018903, composer);
                Composer composerImpl2 = (Composer) composer;
                composerImpl2.startReplaceGroup(1431620319);
                final Bounds painter = LoadVectorPainter.loadVectorPainter(2131231310, 0, composerImpl2);
                composerImpl2.endReplaceGroup();
                ScreenDescriptor leftButton = new ScreenDescriptor(painter, ThemeColors.getSuccessColor(composer), this.onBack);
                Composer composerImpl3 = (Composer) composer;
                composerImpl3.startReplaceGroup(-176574229);
                final Bounds painter2 = LoadVectorPainter.loadVectorPainter(2131230983, 0, composerImpl3);
                composerImpl3.endReplaceGroup();
                ScreenDescriptor rightButton = new ScreenDescriptor(painter2, ThemeColors.getSuccessColor(composer), this.onClose);
                AppHelpers.topAppBar(this.config, title, null, leftButton, null, rightButton, null, ThemeColors.getSurfaceColor(composer), composer, 266248, 84);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) o;
                if ((((Number) o1).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                String title = ComposeUtils.stringResource(2132017311, composer);
                Composer composerImpl2 = (Composer) composer;
                composerImpl2.startReplaceGroup(1431620319);
                final Bounds painter = LoadVectorPainter.loadVectorPainter(2131231310, 0, composerImpl2);
                composerImpl2.endReplaceGroup();
                ScreenDescriptor leftButton = new ScreenDescriptor(painter, ThemeColors.getSuccessColor(composer), this.onBack);
                Composer composerImpl3 = (Composer) composer;
                composerImpl3.startReplaceGroup(-176574229);
                final Bounds painter2 = LoadVectorPainter.loadVectorPainter(2131230983, 0, composerImpl3);
                composerImpl3.endReplaceGroup();
                ScreenDescriptor rightButton = new ScreenDescriptor(painter2, ThemeColors.getSuccessColor(composer), this.onClose);
                // Unlike kinds 0 to 3, the buttons get the labels backButton and closeButton, and
                // the background comes from TokenColor.LightTertiary instead of the surface
                // colour. The trailing ints change along with this argument list.
                AppHelpers.topAppBar(this.config, title, null, leftButton, "backButton", rightButton, "closeButton", TokenColor.LightTertiary.resolve(composer), composer, 1863688, 4);
                return Unit.INSTANCE;
            }
            // Handles kind 5 and any other unlisted value.
            default: {
                Composer composer = (Composer) o;
                if ((((Number) o1).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // This title resource appears only in the default branch.
                String title = ComposeUtils.stringResource(2132017724, composer);
                Composer composerImpl2 = (Composer) composer;
                composerImpl2.startReplaceGroup(1431620319);
                final Bounds painter = LoadVectorPainter.loadVectorPainter(2131231310, 0, composerImpl2);
                composerImpl2.endReplaceGroup();
                ScreenDescriptor leftButton = new ScreenDescriptor(painter, ThemeColors.getSuccessColor(composer), this.onBack);
                Composer composerImpl3 = (Composer) composer;
                composerImpl3.startReplaceGroup(-176574229);
                final Bounds painter2 = LoadVectorPainter.loadVectorPainter(2131230983, 0, composerImpl3);
                composerImpl3.endReplaceGroup();
                ScreenDescriptor rightButton = new ScreenDescriptor(painter2, ThemeColors.getSuccessColor(composer), this.onClose);
                // Same as kind 4 except for its own title and the right label closeIcon in place
                // of closeButton.
                AppHelpers.topAppBar(this.config, title, null, leftButton, "backButton", rightButton, "closeIcon", TokenColor.LightTertiary.resolve(composer), composer, 1863688, 4);
                return Unit.INSTANCE;
            }
        }
    }
}
