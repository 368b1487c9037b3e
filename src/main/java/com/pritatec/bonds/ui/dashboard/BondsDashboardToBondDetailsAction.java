/*
 * Describes the navigation from the dashboard to a bond's details screen: the action id from R.id
 * and one non-null BondDetailsArgs stored under "args". The constructor rejects null, getArguments
 * packs the value into a Bundle for the navigation controller, and equals and hashCode compare the
 * stored argument.
 */
package com.pritatec.bonds.ui.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.pritatec.bonds.R;
import com.pritatec.bonds.ui.invest.details.BondDetailsArgs;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public final class BondsDashboardToBondDetailsAction implements NavDirections {

    /**
     * Holds the single "args" entry read by getArgs and getArguments.
     */
    public final HashMap arguments = new HashMap<>();

    public BondsDashboardToBondDetailsAction(BondDetailsArgs args) {
        // Failing here keeps getArgs, marked NonNull, from returning null for an instance built by
        // this constructor.
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        arguments.put("args", args);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public BondDetailsArgs getArgs() {
        return (BondDetailsArgs) arguments.get("args");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BondsDashboardToBondDetailsAction that = (BondsDashboardToBondDetailsAction) object;
        if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        // Both sides null counts as equal; action ids need no check, since getClass equality means
        // the same getActionId.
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
            BondDetailsArgs argsValue = (BondDetailsArgs) arguments.get("args");
            // Parcelable is tried first; the null case also takes this branch since casting null
            // succeeds.
            if (Parcelable.class.isAssignableFrom(BondDetailsArgs.class)
                    || argsValue == null) {
                __result.putParcelable("args", Parcelable.class.cast(argsValue));
            } else if (Serializable.class.isAssignableFrom(BondDetailsArgs.class)) {
                __result.putSerializable("args", Serializable.class.cast(argsValue));
            } else {
                throw new UnsupportedOperationException(BondDetailsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.bondsDashboardScreenToBondDetailsScreen;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        // Example: args hashing to 0 give 31 * (31 + 0) + id, that is 961 plus the action id.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "BondsDashboardScreenToBondDetailsScreen(actionId=" + getActionId() + "){"
                + "args=" + getArgs()
                + "}";
    }
}
