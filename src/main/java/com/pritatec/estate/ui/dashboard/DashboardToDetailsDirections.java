/*
 * Builds the navigation request for moving from the dashboard to the details screen. The
 * RealSoldaNexArgs value is checked for null once, in the constructor, and kept in the public
 * arguments map. It is turned into a Bundle each time getArguments is called, and equals, hashCode
 * and toString read it back through getArgs.
 */
package com.pritatec.estate.ui.dashboard;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.estate.ui.details.RealSoldaNexArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action from the dashboard to details carrying a required RealSoldaNexArgs under
 * "args".
 */
public final class DashboardToDetailsDirections implements NavDirections {

    /**
     * Not copied or guarded, so a caller can place a null or a different value under "args" after
     * construction.
     */
    public final HashMap arguments = new HashMap();

    public DashboardToDetailsDirections(RealSoldaNexArgs args) {
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("args", args);
        }
    }

    @Override
    public final Bundle getArguments() {
        HashMap arguments = this.arguments;
        Bundle bundle = new Bundle();
        // Without the key the Bundle comes back empty; with it, exactly one entry is written.
        if (arguments.containsKey("args")) {
            RealSoldaNexArgs value = (RealSoldaNexArgs) arguments.get("args");
            if (!Parcelable.class.isAssignableFrom(RealSoldaNexArgs.class) && value != null) {
                if (Serializable.class.isAssignableFrom(RealSoldaNexArgs.class)) {
                    bundle.putSerializable("args", (Serializable) Serializable.class.cast(value));
                } else {
                    // Reached only for a type that is neither Parcelable nor Serializable and a
                    // non-null value.
                    throw new UnsupportedOperationException(RealSoldaNexArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(value));
            }
        }

        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_dashboard_to_details;
    }

    public final RealSoldaNexArgs getArgs() {
        return (RealSoldaNexArgs) this.arguments.get("args");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            DashboardToDetailsDirections that = (DashboardToDetailsDirections) other;
            if (this.arguments.containsKey("args") != that.arguments.containsKey("args")) {
                return false;
            } else {
                // Null-safe comparison: two null values count as equal, while one null and one
                // value count as unequal.
                return this.getArgs() != null ? this.getArgs().equals(that.getArgs()) : that.getArgs() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The action id is part of the hash, though equals compares only the arguments.
        return W.a_2.b(31, this.getArgs() != null ? this.getArgs().hashCode() : 0, 31, R.id.action_dashboard_to_details);
    }

    @Override
    public final String toString() {
        return "DashboardToDetails(actionId=2131362545)" + "{args=" + this.getArgs() + "}";
    }
}
