package com.pritatec.money.ui.deposit.card;

import W.m_2;
import W.q_2;

import com.pritatec.money.R;

import app.ui.common.ComposeUtils;
import app.ui.common.InvestUiUtils;
import app.ui.common.UiHelpersKt;

import u0.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 whose output depends on mode. Mode 0 shows the loading content, mode 1 the deposit
 * card error state, and any other value the payment success state.
 */
public final class DepositCardContent implements Function2 {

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
                m_2 composer = (m_2) obj;
                // When the low two bits of the int equal 2 (for example 6 & 3 = 2) and C() returns
                // true, only S() is called and nothing is drawn.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    q_2 composerImpl = (q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.S();
                        return Unit.INSTANCE;
                    }
                }
                InvestUiUtils.LoadingContent(ComposeUtils.stringResource(R.string.loading, composer), composer, 0);
                return Unit.INSTANCE;
            case 1:
                m_2 composer2 = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    q_2 composerImpl2 = (q_2) composer2;
                    if (composerImpl2.C()) {
                        composerImpl2.S();
                        return Unit.INSTANCE;
                    }
                }
                q_2 composerImpl3 = (q_2) composer2;
                // Y with this branch's own key is followed by q(false) once the painter is loaded;
                // the two calls enclose only that load.
                composerImpl3.Y(-957112991);
                b_2 loadVectorPainter = UiHelpersKt.loadVectorPainter(R.drawable.ill_payment_deposit, 0, composerImpl3);
                composerImpl3.q(false);
                InvestUiUtils.EmptyStateContent(loadVectorPainter, ComposeUtils.stringResource(R.string.deposit_card_error_message, composer2), ComposeUtils.stringResource(R.string.deposit_card_error_description, composer2), null, null, composer2, 0);
                return Unit.INSTANCE;
            // Mode 2 and any unexpected mode both reach this branch.
            default:
                m_2 composer3 = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    q_2 composerImpl4 = (q_2) composer3;
                    if (composerImpl4.C()) {
                        composerImpl4.S();
                        return Unit.INSTANCE;
                    }
                }
                q_2 composerImpl5 = (q_2) composer3;
                composerImpl5.Y(-374269471);
                b_2 loadVectorPainter2 = UiHelpersKt.loadVectorPainter(R.drawable.ill_payment_success, 0, composerImpl5);
                composerImpl5.q(false);
                InvestUiUtils.EmptyStateContent(loadVectorPainter2, ComposeUtils.stringResource(R.string.deposit_payment_success_message, composer3), ComposeUtils.stringResource(R.string.deposit_payment_success_description, composer3), null, null, composer3, 0);
                return Unit.INSTANCE;
        }
    }
}
