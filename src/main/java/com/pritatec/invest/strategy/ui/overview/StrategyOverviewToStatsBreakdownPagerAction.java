/*
 * Navigation action that opens the stats breakdown pager from the strategy overview, with a
 * StatsBreakdownPagerArgs stored under "args" as its only argument. getArguments turns it into a
 * Bundle for the destination and getActionId names the route. equals, hashCode and toString all
 * read the same stored value through getArgs.
 */
package com.pritatec.invest.strategy.ui.overview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.invest.stats.ui.breakdown.pager.StatsBreakdownPagerArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class StrategyOverviewToStatsBreakdownPagerAction implements NavDirections {

    /**
     * One entry, "args", set by the constructor. Because the map is public, it can also be changed
     * from outside.
     */
    public final HashMap arguments = new HashMap();

    public StrategyOverviewToStatsBreakdownPagerAction(StatsBreakdownPagerArgs statsBreakdownPagerArgs) {
        // No null check: null is stored as is and later written to the Bundle as a null
        // parcelable.
        this.arguments.put("args", statsBreakdownPagerArgs);
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_strategy_overview_to_stats_breakdown_pager;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        // A fresh Bundle on each call. If "args" were removed from the map, the Bundle would come
        // back empty.
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("args")) {
            StatsBreakdownPagerArgs statsBreakdownPagerArgs = (StatsBreakdownPagerArgs) hashMap.get("args");
            // The type tests run in order, Parcelable first, then Serializable. Null takes the
            // first branch.
            if (Parcelable.class.isAssignableFrom(StatsBreakdownPagerArgs.class) || statsBreakdownPagerArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(statsBreakdownPagerArgs));
            } else if (Serializable.class.isAssignableFrom(StatsBreakdownPagerArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(statsBreakdownPagerArgs));
            } else {
                throw new UnsupportedOperationException(StatsBreakdownPagerArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public final StatsBreakdownPagerArgs getArgs() {
        return (StatsBreakdownPagerArgs) this.arguments.get("args");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StrategyOverviewToStatsBreakdownPagerAction strategyOverviewToStatsBreakdownPagerAction = (StrategyOverviewToStatsBreakdownPagerAction) obj;
        // Presence is compared first, so an action whose map lost "args" differs from one that
        // holds null.
        if (this.arguments.containsKey("args") != strategyOverviewToStatsBreakdownPagerAction.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() != null) {
            return getArgs().equals(strategyOverviewToStatsBreakdownPagerAction.getArgs());
        }
        if (strategyOverviewToStatsBreakdownPagerAction.getArgs() == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: args hashing to -31 give (-31 + 31) * 31 + id, which is just the action id.
        return ((getArgs() != null ? getArgs().hashCode() : 0) + 31) * 31 + getActionId();
    }

    @Override
    public final String toString() {
        return "ActionStrategyOverviewFragmentToStatsBreakdownPagerFragment(actionId=2131361884){args=" + getArgs() + "}";
    }
}
