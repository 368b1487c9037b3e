/*
 * Carries the navigation step from the loans screen to the loan status pager, with a
 * LoanStatusPagerArgs as its single required argument. Callers construct it, and the Navigation
 * library asks it for the action id and for a Bundle. The Bundle's "args" entry is written as
 * Parcelable or Serializable, depending on what LoanStatusPagerArgs implements.
 */
package com.pritatec.loans.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.invest.stats.ui.loanStatus.pager.LoanStatusPagerArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionLoansToLoanStatusPager implements NavDirections {

    public final HashMap arguments = new HashMap();

    /**
     * Throws IllegalArgumentException on null. The value is stored as the same reference, not
     * copied.
     */
    public ActionLoansToLoanStatusPager(LoanStatusPagerArgs args) {
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        arguments.put("args", args);
    }

    @Override
    public int getActionId() {
        return R.id.action_loansFragment_to_loanStatusPagerFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();

        if (arguments.containsKey("args")) {

            LoanStatusPagerArgs args = (LoanStatusPagerArgs) arguments.get("args");

            // A null args also takes the Parcelable branch, which stores null under the key. The
            // constructor keeps that case from arising for instances it builds.
            if (Parcelable.class.isAssignableFrom(LoanStatusPagerArgs.class) || args == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else {

                if (!Serializable.class.isAssignableFrom(LoanStatusPagerArgs.class)) {
                    throw new UnsupportedOperationException(LoanStatusPagerArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("args", (Serializable) Serializable.class.cast(args));
            }
        }
        return bundle;
    }

    public LoanStatusPagerArgs getArgs() {
        return (LoanStatusPagerArgs) arguments.get("args");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ActionLoansToLoanStatusPager.class != o.getClass()) {
            return false;
        }

        ActionLoansToLoanStatusPager that = (ActionLoansToLoanStatusPager) o;

        // Key presence is compared first, so an instance lacking "args" never equals one that
        // holds it, even when the other's value is null.
        if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        return getArgs() != null ? getArgs().equals(that.getArgs()) : that.getArgs() == null;
    }

    @Override
    public int hashCode() {
        int hashCode = getArgs() != null ? getArgs().hashCode() : 0;

        return W.a_2.b(31, hashCode, 31, R.id.action_loansFragment_to_loanStatusPagerFragment);
    }

    @Override
    public String toString() {
        return "ActionLoansFragmentToLoanStatusPagerFragment(actionId=" + R.id.action_loansFragment_to_loanStatusPagerFragment + "){args=" + getArgs() + "}";
    }
}
