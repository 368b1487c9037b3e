/*
 * Turns one of three confirmation screen actions into a no-argument callback for the bond buy
 * confirmation fragment. The selector chosen at construction decides whether invoke pops the
 * navigation back stack once, pops it twice, or starts the confirm step, which either shows the
 * suitability warning dialog or submits the deposit.
 */
package com.pritatec.bonds.ui.invest.confirm;

import androidx.navigation.fragment.FragmentKt;
import app.bonds.BondsSuitabilityWarningFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Invest confirm for Bonds
public final class ConfirmActionHandler implements Function0 {
    /**
     * 0 means back, 1 means close, and any other value means confirm.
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
                FragmentKt.findNavController(this.fragment).popBackStack();
                return Unit.INSTANCE;
            case 1:
                BondBuyConfirmationFragment bondBuyConfirmationFragment2 = this.fragment;
                // Unlike case 0, the back stack is popped twice here (confirmation and buy screen).
                FragmentKt.findNavController(bondBuyConfirmationFragment2).popBackStack();
                FragmentKt.findNavController(bondBuyConfirmationFragment2).popBackStack();
                return Unit.INSTANCE;
            default:
                BondBuyConfirmationFragment bondBuyConfirmationFragment3 = this.fragment;
                // When the navigation args ask for the warning, the dialog is shown under its tag
                // in the child fragment manager and submitDeposit is not called from here.
                if (bondBuyConfirmationFragment3.getNavArgs().getArgs().getShowSuitabilityWarning()) {
                    new BondsSuitabilityWarningFragment().show(bondBuyConfirmationFragment3.getChildFragmentManager(), "BondsSuitabilityWarningFragment");
                    return Unit.INSTANCE;
                }
                bondBuyConfirmationFragment3.submitDeposit();
                return Unit.INSTANCE;
        }
    }
}
