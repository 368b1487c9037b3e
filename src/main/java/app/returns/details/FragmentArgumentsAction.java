/*
 * Provides two no-argument actions for LoansReturnsDetailsFragment, chosen by the constructor
 * used. The fragment constructor gives kind 0, which returns the fragment's arguments Bundle. The
 * no-argument constructor gives kind 1, which navigates back.
 */
package app.returns.details;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pritatec.loans.ui.returns.details.LoansReturnsDetailsFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentArgumentsAction implements Function0 {
    public final int kind;
    /**
     * Not final: the no-argument constructor leaves it null, so it has to be assigned before
     * invoke runs.
     */
    public LoansReturnsDetailsFragment fragment;

    public FragmentArgumentsAction() {
        this.kind = 1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Fragment loansReturnsDetailsFragment = this.fragment;
                Bundle arguments = loansReturnsDetailsFragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                // Absent arguments fail at once with the fragment named in the message, instead of
                // returning null.
                throw new IllegalStateException("Fragment " + loansReturnsDetailsFragment + " has null arguments");
            default:
                // The toolbar's back arrow: leaves the screen.
                this.fragment.navigateBack();
                return null;
        }
    }

    public FragmentArgumentsAction(LoansReturnsDetailsFragment loansReturnsDetailsFragment) {
        this.kind = 0;
        this.fragment = loansReturnsDetailsFragment;
    }
}
