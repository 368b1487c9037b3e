/*
 * Wraps a WelnoNoFragment as a Kotlin Function0 so it can be passed where a no-argument lambda is
 * expected, and the constructor used picks which action invoke performs.
 */
package app.forms.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pritatec.dynamic.forms.ui.WelnoNoFragment;

import kotlin.jvm.functions.Function0;

/**
 * Callback for a WelnoNoFragment: kind 0 calls navigateBack2 on the fragment,
 * any other kind returns the fragment's arguments.
 */
public final class FragmentCallback implements Function0<Object> {
    public final int kind;
    public WelnoNoFragment fragment;

    public FragmentCallback(WelnoNoFragment fragment) {
        // Passing a fragment selects kind 1, the arguments lookup.
        kind = 1;
        this.fragment = fragment;
    }

    /**
     * Leaves fragment null, so it must be assigned before invoke runs the kind 0 branch.
     */
    public FragmentCallback() {
        kind = 0;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                fragment.navigateBack2();
                return null;
            default:
                Fragment host = fragment;
                Bundle arguments = host.getArguments();
                if (arguments == null) {
                    // Failing here means the arguments branch never hands a caller a null Bundle.
                    throw new IllegalStateException("Fragment " + host + " has null arguments");
                } else {
                    return arguments;
                }
        }
    }
}
