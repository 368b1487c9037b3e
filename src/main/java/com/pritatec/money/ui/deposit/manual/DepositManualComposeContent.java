package com.pritatec.money.ui.deposit.manual;

import I0.t1_2;

import W.g1_2;
import W.m_2;
import W.q_2;

import androidx.compose.ui.platform.ComposeView;

import app.ui.common.NumberUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DepositManualComposeContent implements Function2 {

    public final ComposeView composeView;

    public final DepositManualFragment fragment;

    public DepositManualComposeContent(ComposeView composeView, DepositManualFragment fragment) {
        this.composeView = composeView;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        // If the low two bits equal 2 (6 & 3 = 2) and C() is true, S() is called and the method
        // returns before the view model is read.
        if ((((Number) obj2).intValue() & 3) == 2) {
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.C()) {
                composerImpl.S();
                return Unit.INSTANCE;
            }
        }
        this.composeView.setViewCompositionStrategy(t1_2.a);
        DepositManualFragment depositManualFragment = this.fragment;
        g1_2 uiState = c2.d_2.a(((DepositManualViewModel) depositManualFragment.viewModel.getValue()).stateFlow, composer);
        q_2 composerImpl2 = (q_2) composer;
        composerImpl2.Y(5004770);
        boolean changed = composerImpl2.i(depositManualFragment);
        Object rememberedValue = composerImpl2.M();
        // A new DepositManualViewModelFactory(fragment, 1) is made only when i reports true for
        // the fragment or M returns W.l_2.a; otherwise the value from M is reused.
        if (changed || rememberedValue == W.l_2.a) {
            rememberedValue = new DepositManualViewModelFactory(depositManualFragment, 1);
            composerImpl2.j0(rememberedValue);
        }
        composerImpl2.q(false);
        NumberUtils.DepositManualScreen((Function0) rememberedValue, (DepositManualState) uiState.getValue(), ((DepositManualViewModel) depositManualFragment.viewModel.getValue()).loadSubject, ((DepositManualViewModel) depositManualFragment.viewModel.getValue()).refreshSubject, composerImpl2, 6);
        return Unit.INSTANCE;
    }
}
