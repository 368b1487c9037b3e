/*
 * Navigation direction for the landing-to-available action that carries one RealEstateArgs under
 * "args". It refuses a null argument at construction and packs the value into a Bundle on demand.
 * Equality and hashing depend only on that argument.
 */
package app.estate.navigation;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.estate.ui.RealEstateArgs;

import runtime.HashCombiner;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionLandingToAvailable implements NavDirections {
    public final HashMap arguments;

    public ActionLandingToAvailable(RealEstateArgs realEstateArgs) {
        HashMap map = new HashMap();
        this.arguments = map;
        // The map already exists when this check runs, but a rejected call throws
        // IllegalArgumentException, so the object is never handed back to the caller.
        if (realEstateArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        map.put("args", realEstateArgs);
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_landing_to_available;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            RealEstateArgs realEstateArgs = (RealEstateArgs) this.arguments.get("args");
            // Because the constructor rules out null, the null part of this test matters only if
            // the public map was changed afterwards. A Parcelable class takes this branch for
            // every instance.
            if (Parcelable.class.isAssignableFrom(RealEstateArgs.class) || realEstateArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(realEstateArgs));
            } else {
                // A class that is neither Parcelable nor Serializable fails here with
                // UnsupportedOperationException, and it does so on every request for arguments.
                if (!Serializable.class.isAssignableFrom(RealEstateArgs.class)) {
                    throw new UnsupportedOperationException(RealEstateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(realEstateArgs));
            }
        }
        return bundle;
    }

    public RealEstateArgs getArgs() {
        return (RealEstateArgs) this.arguments.get("args");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionLandingToAvailable.class == obj.getClass()) {
            ActionLandingToAvailable actionLandingToAvailable = (ActionLandingToAvailable) obj;
            if (this.arguments.containsKey("args") != actionLandingToAvailable.arguments.containsKey("args")) {
                return false;
            }
            // Two directions match when both hold equal args. The exact class check rules out
            // objects of any other type.
            return getArgs() == null ? actionLandingToAvailable.getArgs() == null : getArgs().equals(actionLandingToAvailable.getArgs());
        }
        return false;
    }

    public int hashCode() {
        return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, getActionId());
    }

    public String toString() {
        return "LandingToAvailable(actionId=" + getActionId() + "){args=" + getArgs() + "}";
    }
}
