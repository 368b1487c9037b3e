package com.pritatec.bonds.ui.invest.confirm;

import commonui.NavigationUtils;
import app.bonds.BondsSuitabilityWarningFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Invest confirm for Bonds
public final class ConfirmActionHandler implements Function0 {
    /**
     * Cases 0 and 1 are handled explicitly. Any other value, including 2, takes the confirm path.
     */
    public final int selector;
    public final BondBuyConfirmationFragment fragment;

    public ConfirmActionHandler(BondBuyConfirmationFragment bondBuyConfirmationFragment, int i) {
        this.selector = i;
        this.fragment = bondBuyConfirmationFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                NavigationUtils.findNavController(this.fragment).c();
                return Unit.INSTANCE;
            case 1:
                BondBuyConfirmationFragment bondBuyConfirmationFragment2 = this.fragment;
                // Unlike case 0, c is called on the controller twice here.
                NavigationUtils.findNavController(bondBuyConfirmationFragment2).c();
                NavigationUtils.findNavController(bondBuyConfirmationFragment2).c();
                return Unit.INSTANCE;
            default:
                BondBuyConfirmationFragment bondBuyConfirmationFragment3 = this.fragment;
                // When the args ask for the suitability warning, only the dialog is shown and
                // submitDeposit is not called on this path.
                if (((BondBuyConfirmationFragmentArgs) bondBuyConfirmationFragment3.argsLazy.getValue()).getArgs().getShowSuitabilityWarning()) {
                    new BondsSuitabilityWarningFragment().show(bondBuyConfirmationFragment3.getChildFragmentManager(), "BondsSuitabilityWarningFragment");
                    return Unit.INSTANCE;
                }
                bondBuyConfirmationFragment3.submitDeposit();
                return Unit.INSTANCE;
        }
    }
}
