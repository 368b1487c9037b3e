/*
 * Composable lambda that shows a Banner using a ScreenDescriptor's bounds and timeout. The
 * variant-0 branch and the default branch run the same skip check and the same Banner.show call.
 * Any variant value therefore gives the same output.
 */
package ui.strategy.compose;

import descriptor.ScreenDescriptor;

import app.checkout.util.Banner;

import androidx.compose.runtime.Composer;

import graphics.Bounds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchScreenLambda implements Function2 {
    public final int variant;
    public final ScreenDescriptor descriptor;

    public SwitchScreenLambda(ScreenDescriptor descriptor, int variant) {
        this.variant = variant;
        this.descriptor = descriptor;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The low two bits equal 2 when nothing changed, for example for 2 or 6. Together
                // with a skipping composer, the group is skipped and the banner from the last
                // composition stays.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // descriptor.bounds is cast to Bounds, so a descriptor holding another type throws
                // ClassCastException here. The two nulls leave those parameters unset.
                Banner.show((Bounds) this.descriptor.bounds, null, null, this.descriptor.timeoutMillis, composer, 0, 4);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Same call as the variant-0 branch, using this branch's composer.
                Banner.show((Bounds) this.descriptor.bounds, null, null, this.descriptor.timeoutMillis, composer2, 0, 4);
                return Unit.INSTANCE;
        }
    }
}
