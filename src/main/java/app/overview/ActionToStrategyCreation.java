/*
 * Navigation directions that carry a strategy-creation argument object and a selected strategy
 * name to the destination reached by R.id.action_to_strategy_creation. The constructor rejects
 * null for either value and stores both in a string-keyed map. getArguments copies that map into a
 * Bundle under the same keys. The getters, equals and hashCode all read the same map, so two
 * instances with equal values and the same action id compare equal.
 */
package app.overview;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.invest.strategy.ui.creation.StrategyCreationArgs;

import runtime.HashCombiner;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionToStrategyCreation implements NavDirections {
    /**
     * The keys "strategyCreation" and "selectedStrategyName" are spelled out separately in the
     * constructor, getArguments, the getters and equals. Renaming a key means changing every one
     * of those places, or lookups silently return null. The map is public and mutable, so code
     * outside this class can also add or remove entries.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Both values are required. A null for either throws IllegalArgumentException before the
     * object is usable, so getArguments always finds both keys on an instance built here.
     */
    public ActionToStrategyCreation(StrategyCreationArgs strategyCreationArgs, String selectedStrategyName) {
        if (strategyCreationArgs == null) {
            throw new IllegalArgumentException("Argument \"strategyCreation\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("strategyCreation", strategyCreationArgs);
        if (selectedStrategyName == null) {
            throw new IllegalArgumentException("Argument \"selectedStrategyName\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("selectedStrategyName", selectedStrategyName);
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_to_strategy_creation;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("strategyCreation")) {
            StrategyCreationArgs strategyCreationArgs = (StrategyCreationArgs) this.arguments.get("strategyCreation");
            // The storage method is chosen by the declared class, not by the runtime instance. If
            // StrategyCreationArgs implements Parcelable, the value goes in with putParcelable.
            // The null alternative also routes a null value down that path. Otherwise the class
            // must be Serializable, or building the bundle throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(StrategyCreationArgs.class) || strategyCreationArgs == null) {
                bundle.putParcelable("strategyCreation", (Parcelable) Parcelable.class.cast(strategyCreationArgs));
            } else {
                if (!Serializable.class.isAssignableFrom(StrategyCreationArgs.class)) {
                    throw new UnsupportedOperationException(StrategyCreationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("strategyCreation", (Serializable) Serializable.class.cast(strategyCreationArgs));
            }
        }
        if (this.arguments.containsKey("selectedStrategyName")) {
            // The name is stored as a plain string, so the destination reads it with the same key
            // through the Bundle's string accessor.
            bundle.putString("selectedStrategyName", (String) this.arguments.get("selectedStrategyName"));
        }
        return bundle;
    }

    public String getSelectedStrategyName() {
        return (String) this.arguments.get("selectedStrategyName");
    }

    public StrategyCreationArgs getStrategyCreation() {
        return (StrategyCreationArgs) this.arguments.get("strategyCreation");
    }

    public int hashCode() {
        // The strategy-creation hash is offset by 31 and multiplied by 31, then combined with the
        // name's hash and the action id. A null value contributes 0, so two instances holding null
        // hash alike.
        return HashCombiner.combine(((getStrategyCreation() != null ? getStrategyCreation().hashCode() : 0) + 31) * 31, getSelectedStrategyName() != null ? getSelectedStrategyName().hashCode() : 0, 31, R.id.action_to_strategy_creation);
    }

    public String toString() {
        return "ActionNeverInvestedFragmentToStrategyCreationFragment(actionId=" + getActionId() + "){strategyCreation=" + getStrategyCreation() + ", selectedStrategyName=" + getSelectedStrategyName() + "}";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ActionToStrategyCreation actionToStrategyCreation = (ActionToStrategyCreation) other;
        // Key presence is compared before values, so an absent key and a key mapped to null count
        // as different. After that, values are compared with null equal only to null.
        if (this.arguments.containsKey("strategyCreation") != actionToStrategyCreation.arguments.containsKey("strategyCreation")) {
            return false;
        }
        if (getStrategyCreation() != null ? !getStrategyCreation().equals(actionToStrategyCreation.getStrategyCreation()) : actionToStrategyCreation.getStrategyCreation() != null) {
            return false;
        }
        if (this.arguments.containsKey("selectedStrategyName") != actionToStrategyCreation.arguments.containsKey("selectedStrategyName")) {
            return false;
        }
        return getSelectedStrategyName() == null ? actionToStrategyCreation.getSelectedStrategyName() == null : getSelectedStrategyName().equals(actionToStrategyCreation.getSelectedStrategyName());
    }
}
