/*
 * Describes the navigation action from the loans screen to the stats breakdown pager, carrying one
 * StatsBreakdownPagerArgs stored under the key "args". The constructor checks and stores the
 * value, and getActionId returns the action's resource id. getArguments builds a fresh Bundle each
 * call and puts the value in as a Parcelable or a Serializable, chosen by the args class. equals,
 * hashCode and toString each go through getArgs, so they follow the map's current contents.
 */
package com.pritatec.loans.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.invest.stats.ui.breakdown.pager.StatsBreakdownPagerArgs;

import runtime.HashCombiner;

import java.io.Serializable;
import java.util.HashMap;

public final class LoansToStatsBreakdownPagerDirections implements NavDirections {
    /**
     * Public and mutable, so the value can be replaced after construction. The null check only
     * covers what the constructor stores.
     */
    public final HashMap arguments = new HashMap<>();

    public LoansToStatsBreakdownPagerDirections(StatsBreakdownPagerArgs args) {
        // Null is refused before the map is touched, so a fresh instance always holds a value
        // under "args".
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("args", args);
    }

    @Override
    public int getActionId() {
        return R.id.action_loans_to_stats_breakdown_pager;
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("args")) {
            StatsBreakdownPagerArgs args = (StatsBreakdownPagerArgs) arguments.get("args");
            // The choice depends on StatsBreakdownPagerArgs.class and not the stored instance, so
            // the same branch runs every time. A null value is written with putParcelable.
            if (Parcelable.class.isAssignableFrom(StatsBreakdownPagerArgs.class) || args == null) {
                __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(StatsBreakdownPagerArgs.class)) {
                __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                // Thrown on every call with a stored value if StatsBreakdownPagerArgs implements
                // neither Parcelable nor Serializable.
                throw new UnsupportedOperationException(StatsBreakdownPagerArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    public StatsBreakdownPagerArgs getArgs() {
        return (StatsBreakdownPagerArgs) arguments.get("args");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LoansToStatsBreakdownPagerDirections that = (LoansToStatsBreakdownPagerDirections) object;
        // A missing key on one side and a present key on the other makes them unequal, even if the
        // present value is null.
        if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        // The values are compared with equals, null-safe. The action id is skipped because the
        // class check already fixes it.
        if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null value contributes 0; HashCombiner gets the args hash and the action id, each
        // paired with 31.
        return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, getActionId());
    }

    @Override
    public String toString() {
        // Gives, for example,
        // ActionLoansFragmentToStatsBreakdownPagerFragment(actionId=<id>){args=<args>}.
        return "ActionLoansFragmentToStatsBreakdownPagerFragment(actionId=" + getActionId() + "){"
            + "args=" + getArgs()
            + "}";
    }
}
