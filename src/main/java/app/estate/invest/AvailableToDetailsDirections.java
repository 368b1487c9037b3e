/*
 * Navigation action to the details screen, carrying one non-null RealSoldaNexArgs under the key
 * "args". getArguments turns the stored value into a Bundle entry. equals compares only that
 * value, and hashCode mixes its hash with the fixed action id.
 */
package app.estate.invest;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.estate.ui.details.RealSoldaNexArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class AvailableToDetailsDirections implements NavDirections {

    public final HashMap arguments = new HashMap();

    public AvailableToDetailsDirections(RealSoldaNexArgs realSoldaNexArgs) {
        // Null is refused here, so the "args" key is always present once the object is
        // constructed.
        if (realSoldaNexArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("args", realSoldaNexArgs);
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_available_to_details;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("args")) {
            RealSoldaNexArgs realSoldaNexArgs = (RealSoldaNexArgs) hashMap.get("args");
            // The choice rests on the declared class, not the runtime value. A Parcelable class
            // always takes putParcelable, and a null value goes there too, whatever the class.
            // Only a non-null value of a non-Parcelable class reaches the Serializable branch or
            // the exception.
            if (Parcelable.class.isAssignableFrom(RealSoldaNexArgs.class) || realSoldaNexArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(realSoldaNexArgs));
            } else if (Serializable.class.isAssignableFrom(RealSoldaNexArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(realSoldaNexArgs));
            } else {
                throw new UnsupportedOperationException(RealSoldaNexArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    public final RealSoldaNexArgs getArgs() {
        return (RealSoldaNexArgs) this.arguments.get("args");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AvailableToDetailsDirections availableToDetailsDirections = (AvailableToDetailsDirections) obj;
        if (this.arguments.containsKey("args") != availableToDetailsDirections.arguments.containsKey("args")) {
            return false;
        }
        // Two null args count as equal; otherwise RealSoldaNexArgs.equals decides.
        if (getArgs() == null ? availableToDetailsDirections.getArgs() == null : getArgs().equals(availableToDetailsDirections.getArgs())) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int hashCode;
        // A null args hashes as 0, and that value is passed with 31 and the action id to W.a_2.b.
        int argsHash = getArgs() != null ? getArgs().hashCode() : 0;
        hashCode = W.a_2.b(31, argsHash, 31, R.id.action_available_to_details);
        return hashCode;
    }

    public final String toString() {
        return "AvailableToDetails(actionId=2131362124){args=" + getArgs() + "}";
    }
}
