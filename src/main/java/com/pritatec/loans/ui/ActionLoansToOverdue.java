/*
 * Navigation step from the loans screen to the overdue payments screen, wrapping one OverdueArgs.
 * getArguments builds a new Bundle on each call. equals, hashCode and toString all read the stored
 * args through getArgs.
 */
package com.pritatec.loans.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.problem.payments.overdue.ui.OverdueArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionLoansToOverdue implements NavDirections {

    public final HashMap arguments = new HashMap();

    /**
     * Fails fast with IllegalArgumentException on null, before anything is stored.
     */
    public ActionLoansToOverdue(OverdueArgs args) {
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        arguments.put("args", args);
    }

    @Override
    public int getActionId() {
        return R.id.action_loansFragment_to_overdueFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();

        if (arguments.containsKey("args")) {

            OverdueArgs args = (OverdueArgs) arguments.get("args");

            // Checks the interfaces of OverdueArgs, not of the instance. A Parcelable type goes
            // through putParcelable; otherwise the Serializable check below either passes or
            // throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(OverdueArgs.class) || args == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else {

                if (!Serializable.class.isAssignableFrom(OverdueArgs.class)) {
                    throw new UnsupportedOperationException(OverdueArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("args", (Serializable) Serializable.class.cast(args));
            }
        }
        return bundle;
    }

    public OverdueArgs getArgs() {
        return (OverdueArgs) arguments.get("args");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ActionLoansToOverdue.class != o.getClass()) {
            return false;
        }

        ActionLoansToOverdue that = (ActionLoansToOverdue) o;

        if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        return getArgs() != null ? getArgs().equals(that.getArgs()) : that.getArgs() == null;
    }

    @Override
    public int hashCode() {
        // A null args maps to 0. The args hash and the fixed action id are handed to W.a_2.b, so
        // equal instances supply identical inputs.
        int hashCode = getArgs() != null ? getArgs().hashCode() : 0;

        return W.a_2.b(31, hashCode, 31, R.id.action_loansFragment_to_overdueFragment);
    }

    @Override
    public String toString() {
        return "ActionLoansFragmentToOverdueFragment(actionId=" + R.id.action_loansFragment_to_overdueFragment + "){args=" + getArgs() + "}";
    }
}
