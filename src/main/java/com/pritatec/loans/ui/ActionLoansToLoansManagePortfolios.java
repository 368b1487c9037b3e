/*
 * Navigation request from the loans screen to the portfolio management screen, carrying a required
 * LoansManagePortfoliosArgs under the key "args". A caller builds it and hands it to the
 * Navigation library, which takes the destination from getActionId and the arguments from
 * getArguments. getArgs returns the same stored object.
 */
package com.pritatec.loans.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.loans.ui.invest.LoansManagePortfoliosArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionLoansToLoansManagePortfolios implements NavDirections {

    public final HashMap arguments = new HashMap();

    /**
     * args is required: passing null throws before the map is touched, so no half-built instance
     * exists.
     */
    public ActionLoansToLoansManagePortfolios(LoansManagePortfoliosArgs args) {
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        arguments.put("args", args);
    }

    @Override
    public int getActionId() {
        return R.id.action_loansFragment_to_loansManagePortfoliosFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();

        if (arguments.containsKey("args")) {

            LoansManagePortfoliosArgs args = (LoansManagePortfoliosArgs) arguments.get("args");

            // If LoansManagePortfoliosArgs implements neither Parcelable nor Serializable,
            // getArguments throws UnsupportedOperationException on every call rather than at
            // construction.
            if (Parcelable.class.isAssignableFrom(LoansManagePortfoliosArgs.class) || args == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else {

                if (!Serializable.class.isAssignableFrom(LoansManagePortfoliosArgs.class)) {
                    throw new UnsupportedOperationException(LoansManagePortfoliosArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("args", (Serializable) Serializable.class.cast(args));
            }
        }
        return bundle;
    }

    public LoansManagePortfoliosArgs getArgs() {
        return (LoansManagePortfoliosArgs) arguments.get("args");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ActionLoansToLoansManagePortfolios.class != o.getClass()) {
            return false;
        }

        ActionLoansToLoansManagePortfolios that = (ActionLoansToLoansManagePortfolios) o;

        if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        return getArgs() != null ? getArgs().equals(that.getArgs()) : that.getArgs() == null;
    }

    @Override
    public int hashCode() {
        // A null args contributes 0. The args hash and this action's fixed id are then passed to
        // W.a_2.b, so instances that are equal by equals supply identical inputs.
        int hashCode = getArgs() != null ? getArgs().hashCode() : 0;

        return W.a_2.b(31, hashCode, 31, R.id.action_loansFragment_to_loansManagePortfoliosFragment);
    }

    @Override
    public String toString() {
        return "ActionLoansFragmentToLoansManagePortfoliosFragment(actionId=" + R.id.action_loansFragment_to_loansManagePortfoliosFragment + "){args=" + getArgs() + "}";
    }
}
