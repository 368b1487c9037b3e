/*
 * Describes the navigation from the dashboard to the list of available bonds, carrying one
 * BondsAvailableArgs under "args" and the action id from R.id. The constructor stores whatever it
 * is given, getArguments turns it into a Bundle, and equals, hashCode and toString are built from
 * that one entry and the id.
 */
package com.pritatec.bonds.ui.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.pritatec.bonds.R;
import com.pritatec.bonds.ui.invest.available.BondsAvailableArgs;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public final class BondsDashboardToBondsAvailableAction implements NavDirections {

    public final HashMap arguments = new HashMap<>();

    public BondsDashboardToBondsAvailableAction(BondsAvailableArgs args) {
        // Any value, null included, is stored under the key, so containsKey is always true for
        // instances made here.
        arguments.put("args", args);
    }

    @SuppressWarnings("unchecked")
    public BondsAvailableArgs getArgs() {
        return (BondsAvailableArgs) arguments.get("args");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BondsDashboardToBondsAvailableAction that = (BondsDashboardToBondsAvailableAction) object;
        if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        // Null on both sides is equal, so two actions built with null compare equal.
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
            BondsAvailableArgs argsValue = (BondsAvailableArgs) arguments.get("args");
            // A null value goes to putParcelable, so the bundle holds the key with a null value
            // rather than omitting it.
            if (Parcelable.class.isAssignableFrom(BondsAvailableArgs.class)
                    || argsValue == null) {
                __result.putParcelable("args", Parcelable.class.cast(argsValue));
            } else if (Serializable.class.isAssignableFrom(BondsAvailableArgs.class)) {
                __result.putSerializable("args", Serializable.class.cast(argsValue));
            } else {
                throw new UnsupportedOperationException(BondsAvailableArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.bondsDashboardScreenToBondsAvailableScreen;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: args hashing to 4 give 31 * (31 + 4) + id, that is 1085 plus the action id.
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "BondsDashboardScreenToBondsAvailableScreen(actionId=" + getActionId() + "){"
                + "args=" + getArgs()
                + "}";
    }
}
