/*
 * Navigation action from the strategy overview to the loan status pager, carrying a
 * LoanStatusPagerArgs under "args". The navigation component uses getActionId to find the route
 * and getArguments to build the Bundle given to the pager. equals and hashCode make two actions
 * with equal args interchangeable.
 */
package com.pritatec.invest.strategy.ui.overview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.invest.stats.ui.loanStatus.pager.LoanStatusPagerArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class StrategyOverviewToLoanStatusPagerAction implements NavDirections {

    public final HashMap arguments = new HashMap();

    /**
     * Stores the value without a null check, so a null argument is kept under "args" and
     * getArguments writes it as a null parcelable.
     */
    public StrategyOverviewToLoanStatusPagerAction(LoanStatusPagerArgs loanStatusPagerArgs) {
        this.arguments.put("args", loanStatusPagerArgs);
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_strategy_overview_to_loan_status_pager;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("args")) {
            LoanStatusPagerArgs loanStatusPagerArgs = (LoanStatusPagerArgs) hashMap.get("args");
            // With null, the first test is true, so the Serializable branch is never used for a
            // null value.
            if (Parcelable.class.isAssignableFrom(LoanStatusPagerArgs.class) || loanStatusPagerArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(loanStatusPagerArgs));
            } else if (Serializable.class.isAssignableFrom(LoanStatusPagerArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(loanStatusPagerArgs));
            } else {
                // Thrown only when the type is neither Parcelable nor Serializable, which is fixed
                // by the class and not by the stored value.
                throw new UnsupportedOperationException(LoanStatusPagerArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public final LoanStatusPagerArgs getArgs() {
        // May return null, since the constructor accepts null.
        return (LoanStatusPagerArgs) this.arguments.get("args");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StrategyOverviewToLoanStatusPagerAction strategyOverviewToLoanStatusPagerAction = (StrategyOverviewToLoanStatusPagerAction) obj;
        if (this.arguments.containsKey("args") != strategyOverviewToLoanStatusPagerAction.arguments.containsKey("args")) {
            return false;
        }
        // Two actions both built with null args are equal.
        if (getArgs() != null) {
            return getArgs().equals(strategyOverviewToLoanStatusPagerAction.getArgs());
        }
        if (strategyOverviewToLoanStatusPagerAction.getArgs() == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: null args give 961 + id, and args hashing to 1 give 32 * 31 + id = 992 + id.
        return ((getArgs() != null ? getArgs().hashCode() : 0) + 31) * 31 + getActionId();
    }

    @Override
    public final String toString() {
        return "ActionStrategyOverviewFragmentToLoanStatusPagerFragment(actionId=2131361883){args=" + getArgs() + "}";
    }
}
