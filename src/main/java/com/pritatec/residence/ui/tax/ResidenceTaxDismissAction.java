/*
 * Closes the prohibited-tax sheet when invoked. With kind 0 it first hands the parent fragment
 * manager a result bundle; with any other kind it only closes.
 */
package com.pritatec.residence.ui.tax;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResidenceTaxDismissAction implements Function0 {
    public final int kind;
    public final ResidenceTaxProhibitedSheet fragment;

    public ResidenceTaxDismissAction(ResidenceTaxProhibitedSheet fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ResidenceTaxProhibitedSheet fragment = this.fragment;
                Bundle bundle = new Bundle();
                // Listeners registered for this key on the parent manager receive result code -1
                // in the bundle.
                bundle.putInt("residence_tax_prohibited_result_code", -1);
                Unit unit = Unit.INSTANCE;
                // The result is posted before close; getParentFragmentManager throws
                // IllegalStateException when the fragment has no manager.
                fragment.getParentFragmentManager().setFragmentResult("residence_tax_prohibited_key", bundle);
                fragment.close(false, false, false);
                return Unit.INSTANCE;
            }
            default: {
                ResidenceTaxProhibitedSheet fragment = this.fragment;
                fragment.close(false, false, false);
                return Unit.INSTANCE;
            }
        }
    }
}
