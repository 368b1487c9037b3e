package com.pritatec.loans.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The loans screen's argument-less callbacks on the fragment; kind 3 is the toolbar's back action.
 */
public final class LoansViewModelCreator implements Function0 {

    public final LoansFragment fragment;

    public final int kind;

    public LoansViewModelCreator(LoansFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        fragment.navigateBack();
        return Unit.INSTANCE;
    }
}
