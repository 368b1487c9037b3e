/*
 * Describes the navigation action from the dashboard to the available screen, carrying one
 * required RealEstateArgs under "args". The constructor rejects null, and getArguments packs the
 * value into a Bundle on each call. Equality and hashing depend on that value, and the action id
 * is also mixed into the hash.
 */
package com.pritatec.estate.ui.dashboard;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.estate.ui.RealEstateArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class DashboardToAvailableDirections implements NavDirections {

    /**
     * Public and mutable, so code outside the class can add or replace entries, and getArguments,
     * equals and hashCode then see those changes.
     */
    public final HashMap arguments = new HashMap();

    public DashboardToAvailableDirections(RealEstateArgs args) {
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
        if (arguments.containsKey("args")) {
            RealEstateArgs value = (RealEstateArgs) arguments.get("args");
            // A Parcelable type or a null value goes to putParcelable; only a non-Parcelable
            // Serializable type with a value uses putSerializable.
            if (!Parcelable.class.isAssignableFrom(RealEstateArgs.class) && value != null) {
                if (Serializable.class.isAssignableFrom(RealEstateArgs.class)) {
                    bundle.putSerializable("args", (Serializable) Serializable.class.cast(value));
                } else {
                    throw new UnsupportedOperationException(RealEstateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(value));
            }
        }

        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_dashboard_to_available;
    }

    public final RealEstateArgs getArgs() {
        return (RealEstateArgs) this.arguments.get("args");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            DashboardToAvailableDirections that = (DashboardToAvailableDirections) other;
            if (this.arguments.containsKey("args") != that.arguments.containsKey("args")) {
                return false;
            } else {
                return this.getArgs() != null ? this.getArgs().equals(that.getArgs()) : that.getArgs() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Passes 31, the args hash (0 when null), 31 again and the action id to W.a_2.b.
        return W.a_2.b(31, this.getArgs() != null ? this.getArgs().hashCode() : 0, 31, R.id.action_dashboard_to_available);
    }

    @Override
    public final String toString() {
        // The id in this text is a literal and is not read from getActionId.
        return "DashboardToAvailable(actionId=2131362544)" + "{args=" + this.getArgs() + "}";
    }
}
