/*
 * Renders one of three fixed status views for the deposit card screen as a Compose content
 * function that takes a Composer and an Integer of changed flags. The mode field picks the view: 0
 * shows the loading content with the loading string, 1 shows the deposit illustration with the
 * card error message and description, and any other value shows the success illustration with the
 * payment success texts. Each branch first checks the changed flags and may skip its body before
 * emitting anything.
 */
package com.pritatec.money.ui.deposit.card;

import androidx.compose.runtime.Composer;

import com.pritatec.money.R;

import app.ui.common.ComposeUtils;
import app.ui.common.VectorPaintersKt;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DepositCardContent implements Function2 {

    /**
     * These shared instances hold no state apart from mode, and DepositCardComposableHolder builds
     * its p_2 values from them.
     */
    public static final DepositCardContent errorContent = new DepositCardContent(0);

    public static final DepositCardContent buttonContent = new DepositCardContent(1);

    public static final DepositCardContent defaultContent = new DepositCardContent(2);

    public DepositCardContent(int i) {
        this.mode = i;
    }

    public final int mode;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the flags equal 2 and the composer reports it may skip,
                // the body is skipped. For example, flags 6 give 6 & 3 = 2 and may skip, while
                // flags 1 or 3 always run the body.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                DepositCardStatus.LoadingContent(ComposeUtils.stringResource(R.string.loading, composer), composer, 0);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Composer composerImpl3 = (Composer) composer2;
                // The painter load sits in its own replace group, and startReplaceGroup and
                // endReplaceGroup must stay paired or the composition's group structure breaks.
                composerImpl3.startReplaceGroup(-957112991);
                Painter loadVectorPainter = VectorPaintersKt.loadVectorPainter(R.drawable.ill_payment_deposit, composerImpl3, 0);
                composerImpl3.endReplaceGroup();
                DepositCardStatus.EmptyStateContent(loadVectorPainter, ComposeUtils.stringResource(R.string.deposit_card_error_message, composer2), ComposeUtils.stringResource(R.string.deposit_card_error_description, composer2), null, null, composer2, 0);
                return Unit.INSTANCE;
            // Any mode other than 0 or 1 lands here, so among the shared instances only
            // defaultContent reaches this branch.
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl4 = (Composer) composer3;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Composer composerImpl5 = (Composer) composer3;
                composerImpl5.startReplaceGroup(-374269471);
                Painter loadVectorPainter2 = VectorPaintersKt.loadVectorPainter(R.drawable.ill_payment_success, composerImpl5, 0);
                composerImpl5.endReplaceGroup();
                DepositCardStatus.EmptyStateContent(loadVectorPainter2, ComposeUtils.stringResource(R.string.deposit_payment_success_message, composer3), ComposeUtils.stringResource(R.string.deposit_payment_success_description, composer3), null, null, composer3, 0);
                return Unit.INSTANCE;
        }
    }
}
