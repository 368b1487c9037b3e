/*
 * Navigation directions to strategy creation with two required arguments: a StrategyCreationArgs
 * under strategyCreation and a String under selectedStrategyName. The constructor refuses null for
 * either one. getArguments writes both into a new Bundle, the first through putParcelable or
 * putSerializable depending on its class and the second with putString. equals and hashCode
 * combine both values with the action id, in the same order.
 */
package app.strategy.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.invest.strategy.ui.creation.StrategyCreationArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionToStrategyCreation implements NavDirections {

    public final HashMap<String, Object> arguments = new HashMap();

    public ActionToStrategyCreation(StrategyCreationArgs strategyCreation, String selectedStrategyName) {
        if (strategyCreation == null) {
            // This throws before anything is stored. A null selectedStrategyName below throws
            // after strategyCreation has been put, but the half-filled object is never returned.
            throw new IllegalArgumentException("Argument \"strategyCreation\" is marked as non-null but was passed a null value.");
        } else {
            arguments.put("strategyCreation", strategyCreation);
            if (selectedStrategyName == null) {
                throw new IllegalArgumentException("Argument \"selectedStrategyName\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("selectedStrategyName", selectedStrategyName);
            }
        }
    }

    @Override
    public int getActionId() {
        return R.id.actionLoansManagePortfoliosToStrategyCreation;
    }

    public String getSelectedStrategyName() {
        return (String) arguments.get("selectedStrategyName");
    }

    public StrategyCreationArgs getStrategyCreation() {
        return (StrategyCreationArgs) arguments.get("strategyCreation");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ActionToStrategyCreation that = (ActionToStrategyCreation) object;
            // Each argument is checked for key presence and then for null-safe equality,
            // strategyCreation before selectedStrategyName, and the first mismatch returns false.
            if (arguments.containsKey("strategyCreation") != that.arguments.containsKey("strategyCreation")) {
                return false;
            } else if (getStrategyCreation() != null ? !getStrategyCreation().equals(that.getStrategyCreation()) : that.getStrategyCreation() != null) {
                return false;
            } else if (arguments.containsKey("selectedStrategyName") != that.arguments.containsKey("selectedStrategyName")) {
                return false;
            } else if (getSelectedStrategyName() != null ? !getSelectedStrategyName().equals(that.getSelectedStrategyName()) : that.getSelectedStrategyName() != null) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("strategyCreation")) {
            StrategyCreationArgs args = (StrategyCreationArgs) arguments.get("strategyCreation");
            // Decided by the StrategyCreationArgs class, not the value. A Parcelable class always
            // uses putParcelable, a Serializable-only class uses putSerializable, and a class that
            // is neither throws UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(StrategyCreationArgs.class) && args != null) {
                if (!Serializable.class.isAssignableFrom(StrategyCreationArgs.class)) {
                    throw new UnsupportedOperationException(StrategyCreationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("strategyCreation", (Serializable) Serializable.class.cast(args));
            } else {
                bundle.putParcelable("strategyCreation", (Parcelable) Parcelable.class.cast(args));
            }
        }
        if (arguments.containsKey("selectedStrategyName")) {
            // The name is stored as a plain String, so no Parcelable or Serializable check is
            // needed.
            bundle.putString("selectedStrategyName", (String) arguments.get("selectedStrategyName"));
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds in order: start at 1, then take 31 * acc + hash for strategyCreation, for
        // selectedStrategyName and for actionId. With both hashes 0 the steps are 31, 961, then
        // 29791 + actionId.
        result = 31 * result + (getStrategyCreation() != null ? getStrategyCreation().hashCode() : 0);
        result = 31 * result + (getSelectedStrategyName() != null ? getSelectedStrategyName().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // Lists both arguments after the action id, in the same order that equals and hashCode
        // use.
        return "ActionLoansManagePortfoliosToStrategyCreation(actionId=" + getActionId() + "){"
                + "strategyCreation=" + getStrategyCreation()
                + ", selectedStrategyName=" + getSelectedStrategyName()
                + "}";
    }
}
