/*
 * Turns an AccountStatementFragment into a no-argument Kotlin function. The constructor used
 * decides what invoke does: the fragment constructor sets $id to 0, so invoke looks up the
 * arguments Bundle. The no-argument constructor sets $id to 1, so invoke makes the factory call.
 * invoke checks $id again on every call.
 */
package com.pritatec.overview.ui.currency.statement;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Mode 0 returns the fragment's arguments and fails if they are missing;
 * mode 1 calls {@code getVmProviderFactory()} on the fragment.
 */
public final class AccountStatementArgumentsSupplier implements Function0<Object> {
    /**
     * Set only by the two constructors, to 0 or 1; invoke takes the arguments branch for every
     * value except 1.
     */
    public final int $id;
    public AccountStatementFragment fragment;

    public AccountStatementArgumentsSupplier(AccountStatementFragment fragment) {
        $id = 0;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch ($id) {
            case 1:
                fragment.getVmProviderFactory();
                return null;
            default:
                Fragment $this$requireArguments = fragment;
                Bundle it = $this$requireArguments.getArguments();
                if (it != null) {
                    return it;
                }

                // Reached only when getArguments returns null, so a fragment shown without
                // arguments fails here instead of returning null.
                throw new IllegalStateException("Fragment " + $this$requireArguments + " has null arguments");
        }
    }

    public AccountStatementArgumentsSupplier() {
        $id = 1;
    }
}
