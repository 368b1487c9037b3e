/*
 * Describes the navigation step from the strategy overview to the change-target screen, holding
 * one non-null StrategyChangeTargetArgs under the key "args". Navigation reads getActionId to pick
 * the route and getArguments to build the Bundle handed to the destination. equals and hashCode
 * let two actions with equal args count as the same step.
 */
package com.pritatec.invest.strategy.ui.overview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.invest.strategy.ui.overview.change.StrategyChangeTargetArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class StrategyOverviewToChangeTargetAction implements NavDirections {

    /**
     * Public and mutable, with the single key "args". Edits to it change what getArguments,
     * getArgs, equals and hashCode see.
     */
    public final HashMap arguments = new HashMap();

    public StrategyOverviewToChangeTargetAction(StrategyChangeTargetArgs strategyChangeTargetArgs) {
        // A null argument is refused here, before anything is stored.
        if (strategyChangeTargetArgs != null) {
            this.arguments.put("args", strategyChangeTargetArgs);
            return;
        }
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_strategy_overview_to_change_target;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so callers may change it without affecting this
        // action.
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("args")) {
            StrategyChangeTargetArgs strategyChangeTargetArgs = (StrategyChangeTargetArgs) hashMap.get("args");
            // Parcelable wins over Serializable. A null value also goes here, because
            // Parcelable.class.cast(null) returns null.
            if (Parcelable.class.isAssignableFrom(StrategyChangeTargetArgs.class) || strategyChangeTargetArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(strategyChangeTargetArgs));
            } else if (Serializable.class.isAssignableFrom(StrategyChangeTargetArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(strategyChangeTargetArgs));
            } else {
                // Decided by the declared class alone, so this would throw on every call for a
                // type that is neither Parcelable nor Serializable.
                throw new UnsupportedOperationException(StrategyChangeTargetArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public final StrategyChangeTargetArgs getArgs() {
        return (StrategyChangeTargetArgs) this.arguments.get("args");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StrategyOverviewToChangeTargetAction strategyOverviewToChangeTargetAction = (StrategyOverviewToChangeTargetAction) obj;
        if (this.arguments.containsKey("args") != strategyOverviewToChangeTargetAction.arguments.containsKey("args")) {
            return false;
        }
        // Only the args are compared, because equal classes already imply the same action id.
        if (getArgs() != null) {
            return getArgs().equals(strategyOverviewToChangeTargetAction.getArgs());
        }
        if (strategyOverviewToChangeTargetAction.getArgs() == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: null args give (0 + 31) * 31 + id, which is 961 plus the action id.
        return ((getArgs() != null ? getArgs().hashCode() : 0) + 31) * 31 + getActionId();
    }

    @Override
    public final String toString() {
        return "ActionStrategyOverviewFragmentToChangeTargetFragment(actionId=2131361886){args=" + getArgs() + "}";
    }
}
