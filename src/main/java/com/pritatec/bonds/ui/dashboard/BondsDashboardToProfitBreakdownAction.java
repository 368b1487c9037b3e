/*
 * Describes the navigation from the dashboard to the profit breakdown screen, with the action id
 * from R.id and one required BondsProfitBreakdownArgs under "args". BondsDashboardContent creates
 * it from the total-return callback and passes it to the NavController, which reads getActionId
 * and getArguments.
 */
package com.pritatec.bonds.ui.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.pritatec.bonds.R;
import com.pritatec.bonds.ui.dashboard.breakdown.BondsProfitBreakdownArgs;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public final class BondsDashboardToProfitBreakdownAction implements NavDirections {

    public final HashMap arguments = new HashMap<>();

    public BondsDashboardToProfitBreakdownAction(BondsProfitBreakdownArgs args) {
        // Rejecting null at construction lets getArgs keep its NonNull promise.
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        arguments.put("args", args);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public BondsProfitBreakdownArgs getArgs() {
        return (BondsProfitBreakdownArgs) arguments.get("args");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BondsDashboardToProfitBreakdownAction that = (BondsDashboardToProfitBreakdownAction) object;
        // Compares key presence first; with the constructor's check both sides normally hold a
        // non-null value, leaving the equals call on BondsProfitBreakdownArgs to decide.
        if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
            return false;
        }
        return true;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("args")) {
            BondsProfitBreakdownArgs argsValue = (BondsProfitBreakdownArgs) arguments.get("args");
            // The type checks are on the class, not the value, so the branch taken is the same for
            // every instance.
            if (Parcelable.class.isAssignableFrom(BondsProfitBreakdownArgs.class)
                    || argsValue == null) {
                __result.putParcelable("args", Parcelable.class.cast(argsValue));
            } else if (Serializable.class.isAssignableFrom(BondsProfitBreakdownArgs.class)) {
                __result.putSerializable("args", Serializable.class.cast(argsValue));
            } else {
                throw new UnsupportedOperationException(BondsProfitBreakdownArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.bondsDashboardScreenToBondsProfitBreakdownScreen;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        // Example: args hashing to 10 give 31 * 41 + id, that is 1271 plus the action id.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // The text names the screen-to-screen action, not this class.
        return "BondsDashboardScreenToBondsProfitBreakdownScreen(actionId=" + getActionId() + "){"
                + "args=" + getArgs()
                + "}";
    }
}
