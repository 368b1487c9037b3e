/*
 * Navigation directions from the dashboard to the profit breakdown destination, holding one
 * required value in a map under the key "args". The constructor rejects null, getArguments copies
 * that value into a Bundle for the destination, and getActionId names the navigation action to
 * run. Equality compares only the stored value, while the hash also mixes in the action id.
 */
package com.pritatec.estate.ui.dashboard;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.estate.ui.dashboard.breakdown.RealEstateProfitBreakdownArgs;

import java.io.Serializable;
import java.util.HashMap;

import hashing.HashCodes;

public final class DashboardToProfitBreakdownAction implements NavDirections {
    /**
     * Keyed by argument name; this class only ever uses "args".
     */
    public final HashMap arguments = new HashMap();

    public DashboardToProfitBreakdownAction(RealEstateProfitBreakdownArgs realEstateProfitBreakdownArgs) {
        if (realEstateProfitBreakdownArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("args", realEstateProfitBreakdownArgs);
    }

    public final RealEstateProfitBreakdownArgs getArgs() {
        return (RealEstateProfitBreakdownArgs) this.arguments.get("args");
    }

    @Override
    public final int getActionId() {
        return R.id.action_dashboard_to_profit_breakdown;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DashboardToProfitBreakdownAction other = (DashboardToProfitBreakdownAction) obj;
        // A map without the key never equals one that has it, even when both getArgs() calls
        // return null.
        if (this.arguments.containsKey("args") != other.arguments.containsKey("args")) {
            return false;
        }
        return getArgs() != null ? getArgs().equals(other.getArgs()) : other.getArgs() == null;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            RealEstateProfitBreakdownArgs realEstateProfitBreakdownArgs = (RealEstateProfitBreakdownArgs) this.arguments.get("args");
            // The Parcelable test is on the declared class, so it is fixed for the whole build; a
            // null value also takes this branch and is stored as null.
            if (Parcelable.class.isAssignableFrom(RealEstateProfitBreakdownArgs.class) || realEstateProfitBreakdownArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(realEstateProfitBreakdownArgs));
            } else if (Serializable.class.isAssignableFrom(RealEstateProfitBreakdownArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(realEstateProfitBreakdownArgs));
            } else {
                throw new UnsupportedOperationException(RealEstateProfitBreakdownArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Depends on the args hash, 0 when none is stored, and the fixed action id.
        return HashCodes.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_dashboard_to_profit_breakdown);
    }

    @Override
    public final String toString() {
        // The id in this text is a literal, not read from R.id at run time.
        return "DashboardToProfitBreakdown(actionId=2131362546){args=" + getArgs() + "}";
    }
}
