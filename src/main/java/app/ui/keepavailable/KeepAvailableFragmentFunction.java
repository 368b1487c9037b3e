/*
 * Wraps one of two actions on a KeepAvailableFragment as a no-argument function, selected by which
 * constructor was used.
 */
package app.ui.keepavailable;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pritatec.money.keep.available.ui.KeepAvailableFragment;

import kotlin.jvm.functions.Function0;

public final class KeepAvailableFragmentFunction implements Function0 {
    // 0: navigate up; otherwise: return the fragment's arguments
    public final int kind;
    public KeepAvailableFragment fragment;

    public KeepAvailableFragmentFunction() {
        kind = 0;
    }

    public KeepAvailableFragmentFunction(KeepAvailableFragment fragment) {
        kind = 1;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // This branch returns null rather than Unit.INSTANCE after navigating.
                this.fragment.navigateUp();
                return null;
            default:
                {
                    Fragment fragment = this.fragment;
                    Bundle arguments = fragment.getArguments();
                    // Missing arguments fail at once with an IllegalStateException that names the
                    // fragment, instead of returning null to the caller.
                    if (arguments == null) {
                        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                    }
                    return arguments;
                }
        }
    }
}
