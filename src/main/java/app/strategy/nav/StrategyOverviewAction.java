/*
 * Navigation directions for one fixed action id that carry a single required StrategyOverviewArgs
 * value under the key args. The constructor stores the value in a map, getArgs reads it back, and
 * getArguments copies it into a Bundle as a Parcelable or Serializable, whichever the args class
 * implements. Equality and hashing are based on the args value and the action id.
 */
package app.strategy.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.invest.R;
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewArgs;

import java.io.Serializable;
import java.util.HashMap;

import runtime.HashCombiner;

public final class StrategyOverviewAction implements NavDirections {
    public final HashMap argumentValues = new HashMap();

    @Override
    public final int getActionId() {
        return R.id.action_loans_manage_portfolios_to_strategyOverview;
    }

    public StrategyOverviewAction(StrategyOverviewArgs strategyOverviewArgs) {
        // Null is rejected here, so the map starts with a non-null value under args.
        if (strategyOverviewArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        this.argumentValues.put("args", strategyOverviewArgs);
    }

    public final StrategyOverviewArgs getArgs() {
        return (StrategyOverviewArgs) this.argumentValues.get("args");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StrategyOverviewAction strategyOverviewAction = (StrategyOverviewAction) obj;
        if (this.argumentValues.containsKey("args") != strategyOverviewAction.argumentValues.containsKey("args")) {
            return false;
        }
        // Compares the args values with equals, treating two null values as equal.
        return getArgs() != null ? getArgs().equals(strategyOverviewAction.getArgs()) : strategyOverviewAction.getArgs() == null;
    }

    public final int hashCode() {
        return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_loans_manage_portfolios_to_strategyOverview);
    }

    public final String toString() {
        return "ActionLoansManagePortfoliosToStrategyOverview(actionId=" + R.id.action_loans_manage_portfolios_to_strategyOverview + "){args=" + getArgs() + "}";
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.argumentValues.containsKey("args")) {
            StrategyOverviewArgs strategyOverviewArgs = (StrategyOverviewArgs) this.argumentValues.get("args");
            // The test is on the declared class, not the instance; Parcelable is checked first, so
            // a class implementing both is stored as Parcelable.
            if (Parcelable.class.isAssignableFrom(StrategyOverviewArgs.class) || strategyOverviewArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(strategyOverviewArgs));
                return bundle;
            } else if (Serializable.class.isAssignableFrom(StrategyOverviewArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(strategyOverviewArgs));
                return bundle;
            } else {
                // Reached only when StrategyOverviewArgs implements neither interface, so the
                // failure shows up when arguments are requested, not at construction.
                throw new UnsupportedOperationException(StrategyOverviewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Without the args key the Bundle comes back empty.
        return bundle;
    }
}
