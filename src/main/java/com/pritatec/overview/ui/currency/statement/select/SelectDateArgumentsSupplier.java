/*
 * Turns a SelectDateFragment into a no-argument Kotlin function. The fragment constructor sets $id
 * to 0, so invoke fetches the required arguments Bundle. The no-argument constructor sets $id to
 * 1, so invoke calls navigateBack. invoke checks $id on every call.
 */
package com.pritatec.overview.ui.currency.statement.select;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Mode 0 returns the fragment's arguments and fails if they are missing;
 * mode 1 calls {@code navigateBack()} on the fragment.
 */
public final class SelectDateArgumentsSupplier implements Function0<Object> {
    /**
     * Fixed at 0 or 1 by the constructors; invoke treats every value except 1 as the arguments
     * lookup.
     */
    public final int $id;
    public SelectDateFragment fragment;

    public SelectDateArgumentsSupplier(SelectDateFragment fragment) {
        $id = 0;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch ($id) {
            case 1:
                fragment.navigateBack();
                return null;
            default:
                Fragment $this$requireArguments = fragment;
                Bundle it = $this$requireArguments.getArguments();
                if (it != null) {
                    return it;
                }

                // Reached only when getArguments returns null, so a missing Bundle fails here
                // instead of returning null.
                throw new IllegalStateException("Fragment " + $this$requireArguments + " has null arguments");
        }
    }

    public SelectDateArgumentsSupplier() {
        $id = 1;
    }
}
