/*
 * Adapts a fragment to a Kotlin Function0 whose invoke returns that fragment's arguments Bundle in
 * mode 0 and tells the fragment to navigate back in any other mode.
 */
package com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class GenericDropDownFragmentArgumentsSupplier implements Function0 {
    // 0: supplies the fragment's arguments bundle, otherwise navigates back
    public final int mode;

    public GenericDropDownFragment fragment;

    public GenericDropDownFragmentArgumentsSupplier(GenericDropDownFragment fragment) {
        mode = 0;
        this.fragment = fragment;
    }

    /**
     * The fragment field stays null here, so it must be assigned before invoke runs.
     */
    public GenericDropDownFragmentArgumentsSupplier() {
        mode = 1;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                Fragment owner = this.fragment;
                Bundle arguments = owner.getArguments();
                // Missing arguments raise IllegalStateException instead of yielding null.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + owner + " has null arguments");
                }
                return arguments;
            }
            default:
                // Any mode other than 0 lands here and returns null after navigating.
                this.fragment.navigateBack();
                return null;
        }
    }
}
