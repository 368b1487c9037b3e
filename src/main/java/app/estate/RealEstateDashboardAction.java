/*
 * Describes one navigation action to the real estate dashboard, carrying a single RealEstateArgs
 * value under the key "args" in a mutable map. The navigation library reads the action id and the
 * Bundle built by getArguments. Both equals and hashCode depend only on that stored value and the
 * fixed action id, so two actions with equal args compare and hash alike.
 */
package app.estate;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.estate.ui.RealEstateArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class RealEstateDashboardAction implements NavDirections {
    /**
     * Public and mutable. The constructor always stores "args" and does no null check, so the
     * stored value may be null.
     */
    public final HashMap arguments = new HashMap<>();

    public RealEstateDashboardAction(RealEstateArgs args) {
        arguments.put("args", args);
    }

    @Override
    public final int getActionId() {
        return R.id.action_real_estate_dashboard;
    }

    public final RealEstateArgs getArgs() {
        return (RealEstateArgs) arguments.get("args");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class clazz = o.getClass();
            if (RealEstateDashboardAction.class == clazz) {
                RealEstateDashboardAction other = (RealEstateDashboardAction) o;
                // A map that lacks the key differs from one that holds it with a null value, so
                // key presence is compared before the values.
                if (arguments.containsKey("args") != other.arguments.containsKey("args")) {
                    return false;
                }
                if (getArgs() != null ? !getArgs().equals(other.getArgs()) : other.getArgs() != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap arguments = this.arguments;
        if (arguments.containsKey("args")) {
            RealEstateArgs args = (RealEstateArgs) arguments.get("args");
            // The branch is chosen from the declared class, not the value: a Parcelable type
            // always goes to putParcelable, and a null value goes there too whatever the type.
            if (!Parcelable.class.isAssignableFrom(RealEstateArgs.class) && args != null) {
                if (!Serializable.class.isAssignableFrom(RealEstateArgs.class)) {
                    // Reached only when the class is neither Parcelable nor Serializable and the
                    // value is non-null.
                    throw new UnsupportedOperationException(RealEstateArgs.class.getName()
                            .concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(args));
                return bundle;
            }
            bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
        }
        // Empty only if "args" was removed from the public map after construction.
        return bundle;
    }

    @Override
    public final int hashCode() {
        return W.a_2.b(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_real_estate_dashboard);
    }

    @Override
    public final String toString() {
        return "ActionGlobalRealEstateDashboard(actionId=2131361943){args=" + getArgs() + "}";
    }
}
