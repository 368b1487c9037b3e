/*
 * A Kotlin Function0 whose behavior is picked by the final mKind field. Kind 0 calls
 * onCallbackInvoked() on the fragment and returns null, and any other kind returns the fragment's
 * argument Bundle. The fragment constructor sets kind 1. The empty constructor sets kind 0 and
 * leaves mFragment null, so the field must be assigned before invoke().
 */
package app.databinding;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pritatec.invest.strategy.ui.creation.StrategyCreationFragment;

import kotlin.jvm.functions.Function0;

public final class StrategyCreationCallback implements Function0 {
    public StrategyCreationFragment mFragment;
    public final int mKind;
    public StrategyCreationCallback(StrategyCreationFragment fragment) {
        this.mKind = 1;
        this.mFragment = fragment;
    }

    public StrategyCreationCallback() {
        this.mKind = 0;
    }
    @Override
    public final Object invoke() {
        switch (mKind) {
            case 0: {
                this.mFragment.onCallbackInvoked();
                return null;
            }
            default: {
                Fragment fragment = this.mFragment;
                Bundle arguments = fragment.getArguments();
                if (arguments == null) {
                    // Missing arguments raise IllegalStateException rather than letting invoke()
                    // return null.
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return arguments;
            }
        }
    }
}
