/*
 * Navigation action from the strategy overview to the cash-out screen, holding a required
 * StrategyCashOutArgs under "args". Navigation asks getActionId for the route and getArguments for
 * the Bundle handed to the cash-out destination. Equality and hashing follow the stored args.
 */
package com.pritatec.invest.strategy.ui.overview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.invest.strategy.ui.overview.cashout.StrategyCashOutArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class StrategyOverviewToStrategyCashOutAction implements NavDirections {

    /**
     * Written once by the constructor with a non-null value. It is public, so later writes would
     * show up in every method below.
     */
    public final HashMap arguments = new HashMap();

    public StrategyOverviewToStrategyCashOutAction(StrategyCashOutArgs strategyCashOutArgs) {
        // A null argument throws IllegalArgumentException here, and nothing is stored.
        if (strategyCashOutArgs != null) {
            this.arguments.put("args", strategyCashOutArgs);
            return;
        }
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_strategy_overview_to_strategy_cash_out;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("args")) {
            StrategyCashOutArgs strategyCashOutArgs = (StrategyCashOutArgs) hashMap.get("args");
            // A Parcelable StrategyCashOutArgs is put with putParcelable. Only a type that is
            // Serializable but not Parcelable reaches the next branch.
            if (Parcelable.class.isAssignableFrom(StrategyCashOutArgs.class) || strategyCashOutArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(strategyCashOutArgs));
            } else if (Serializable.class.isAssignableFrom(StrategyCashOutArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(strategyCashOutArgs));
            } else {
                // This path depends on the type's interfaces, not on the stored value.
                throw new UnsupportedOperationException(StrategyCashOutArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public final StrategyCashOutArgs getArgs() {
        // Returns null only if the public map was changed to remove the entry or set it to null.
        return (StrategyCashOutArgs) this.arguments.get("args");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StrategyOverviewToStrategyCashOutAction strategyOverviewToStrategyCashOutAction = (StrategyOverviewToStrategyCashOutAction) obj;
        if (this.arguments.containsKey("args") != strategyOverviewToStrategyCashOutAction.arguments.containsKey("args")) {
            return false;
        }
        // With non-null args, the decision is left entirely to StrategyCashOutArgs.equals.
        if (getArgs() != null) {
            return getArgs().equals(strategyOverviewToStrategyCashOutAction.getArgs());
        }
        if (strategyOverviewToStrategyCashOutAction.getArgs() == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: args hashing to 100 give 131 * 31 + id = 4061 + id.
        return ((getArgs() != null ? getArgs().hashCode() : 0) + 31) * 31 + getActionId();
    }

    @Override
    public final String toString() {
        return "ActionStrategyOverviewFragmentToStrategyCashOutFragment(actionId=2131361885){args=" + getArgs() + "}";
    }
}
