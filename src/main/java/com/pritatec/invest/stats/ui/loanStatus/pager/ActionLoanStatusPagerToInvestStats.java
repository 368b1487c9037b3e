/*
 * Describes the navigation action from the loan status pager to the invest stats destination,
 * carrying one StatsBreakdownPagerArgs under the "args" key. getActionId() names the destination
 * and getArguments() builds the Bundle handed to it. equals compares only the args, because the
 * action id is fixed for this class, while hashCode also mixes in that id.
 */
package com.pritatec.invest.stats.ui.loanStatus.pager;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.invest.stats.ui.breakdown.pager.StatsBreakdownPagerArgs;

import java.io.Serializable;
import java.util.HashMap;

import hashing.HashCodes;

public final class ActionLoanStatusPagerToInvestStats implements NavDirections {
    /**
     * Public and mutable, and the constructor puts "args" even when given null, so getArguments
     * sees the key unless outside code removes it.
     */
    public final HashMap arguments = new HashMap();

    public ActionLoanStatusPagerToInvestStats(StatsBreakdownPagerArgs statsBreakdownPagerArgs) {
        this.arguments.put("args", statsBreakdownPagerArgs);
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_loan_status_pager_to_invest_stats;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            StatsBreakdownPagerArgs statsBreakdownPagerArgs = (StatsBreakdownPagerArgs) this.arguments.get("args");
            // A null or Parcelable value goes through putParcelable, a non-null Serializable one
            // through putSerializable, and any other type throws UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(StatsBreakdownPagerArgs.class) && statsBreakdownPagerArgs != null) {
                if (Serializable.class.isAssignableFrom(StatsBreakdownPagerArgs.class)) {
                    bundle.putSerializable("args", (Serializable) Serializable.class.cast(statsBreakdownPagerArgs));
                } else {
                    throw new UnsupportedOperationException(StatsBreakdownPagerArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(statsBreakdownPagerArgs));
            }
        }
        return bundle;
    }

    public final StatsBreakdownPagerArgs getArgs() {
        return (StatsBreakdownPagerArgs) this.arguments.get("args");
    }

    @Override
    public final int hashCode() {
        // Mixes the action id in with the args hash, so instances with equal args always hash
        // alike, consistent with equals.
        return HashCodes.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_loan_status_pager_to_invest_stats);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match; since the id is constant per class, only the args need
        // comparing after this.
        if (obj != null && ActionLoanStatusPagerToInvestStats.class == obj.getClass()) {
            ActionLoanStatusPagerToInvestStats actionLoanStatusPagerToInvestStats = (ActionLoanStatusPagerToInvestStats) obj;
            if (this.arguments.containsKey("args") != actionLoanStatusPagerToInvestStats.arguments.containsKey("args")) {
                return false;
            }
            return getArgs() == null ? actionLoanStatusPagerToInvestStats.getArgs() == null : getArgs().equals(actionLoanStatusPagerToInvestStats.getArgs());
        }
        return false;
    }

    @Override
    public final String toString() {
        return "ActionLoanStatusPagerFragmentToInvestStats(actionId=2131361945){args=" + getArgs() + "}";
    }
}
