package com.pritatec.loans.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.info.InfoModel;

/**
 * The loans screen's callbacks that take a value and act on the fragment; kind 1 shows the tapped
 * chart info as a dialog.
 */
public final class LoansFragmentCallback implements Function1 {

    public final LoansFragment fragment;

    public final int kind;

    public LoansFragmentCallback(LoansFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        fragment.showInfo((InfoModel) value);
        return Unit.INSTANCE;
    }
}
