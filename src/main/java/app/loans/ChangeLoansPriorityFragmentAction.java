/*
 * Function0 that does one of two jobs, chosen by the constructor. The fragment form returns that
 * fragment's arguments Bundle and throws IllegalStateException when it has none. The no-argument
 * form calls navigateBack on the fragment when invoked. That form leaves the fragment null, so the
 * public field must be assigned before invoke.
 */
package app.loans;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pritatec.loans.ui.priority.ChangeLoansPriorityFragment;

import kotlin.jvm.functions.Function0;

public final class ChangeLoansPriorityFragmentAction implements Function0 {
    /**
     * Zero selects the arguments lookup, and any other value selects navigateBack.
     */
    public final int kind;
    public ChangeLoansPriorityFragment fragment;

    public ChangeLoansPriorityFragmentAction() {
        kind = 1;
    }

    public ChangeLoansPriorityFragmentAction(ChangeLoansPriorityFragment fragment) {
        kind = 0;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Fragment fragment = this.fragment;
                    Bundle arguments = fragment.getArguments();
                    if (arguments == null) {
                        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                    }
                    return arguments;
                }
            default:
                this.fragment.navigateBack();
                return null;
        }
    }
}
