/*
 * Function0 that does one of two jobs, chosen by the constructor. The fragment form returns that
 * fragment's arguments Bundle and throws IllegalStateException when it has none. The no-argument
 * form calls navigateBack on the fragment when invoked. That form leaves the fragment null, so the
 * public field must be assigned before invoke.
 */
package pendingpayments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pritatec.problem.payments.pending.PendingPaymentsFragment;

import kotlin.jvm.functions.Function0;

public final class PendingPaymentsFragmentAction implements Function0 {
    /**
     * Zero selects the arguments lookup, and any other value selects navigateBack.
     */
    public final int kind;
    public PendingPaymentsFragment fragment;

    public PendingPaymentsFragmentAction() {
        kind = 1;
    }

    public PendingPaymentsFragmentAction(PendingPaymentsFragment fragment) {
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
