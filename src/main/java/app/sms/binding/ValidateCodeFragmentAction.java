/*
 * Provides two no-argument actions for ValidateCodeFragment, chosen by the constructor used. The
 * no-argument constructor gives kind 0, which navigates back. The fragment constructor gives kind
 * 1, which returns the fragment's arguments Bundle.
 */
package app.sms.binding;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pritatec.sms.ui.validate.ValidateCodeFragment;

import kotlin.jvm.functions.Function0;

public final class ValidateCodeFragmentAction implements Function0 {
    public final int kind;
    /**
     * Not final and null after the no-argument constructor, so it must be assigned before a kind-0
     * invoke.
     */
    public ValidateCodeFragment fragment;

    public ValidateCodeFragmentAction() {
        this.kind = 0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.navigateBack();
                return null;
            default:
                Fragment validateCodeFragment = this.fragment;
                Bundle arguments = validateCodeFragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                // Missing arguments throw with the fragment named in the message rather than
                // yielding null.
                throw new IllegalStateException("Fragment " + validateCodeFragment + " has null arguments");
        }
    }

    public ValidateCodeFragmentAction(ValidateCodeFragment validateCodeFragment) {
        this.kind = 1;
        this.fragment = validateCodeFragment;
    }
}
