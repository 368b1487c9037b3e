/*
 * Navigation direction to the dashboard destination that carries one MelviToArgs under the key
 * "args". The constructor rejects null. getArguments packs the value into a Bundle as Parcelable
 * or as Serializable, depending on which one MelviToArgs implements. equals and hashCode depend
 * only on that value, along with the fixed action id.
 */
package app.melvito.main;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import runtime.HashCombiner;

import com.pritatec.cash.ui.MelviToArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class MelviToDashboardAction implements NavDirections {

    public final HashMap arguments;

    public MelviToDashboardAction(MelviToArgs args) {
        this.arguments = new HashMap<>();
        // A null args fails here with IllegalArgumentException before anything is put into the
        // map.
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        } else {
            arguments.put("args", args);
            return;
        }
    }

    @Override
    public int getActionId() {
        return R.id.action_melvi_to_dashboard;
    }

    public MelviToArgs getArgs() {
        return (MelviToArgs) arguments.get("args");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, not just a compatible type.
        if (obj == null || MelviToDashboardAction.class != obj.getClass()) {
            return false;
        }
        MelviToDashboardAction other = (MelviToDashboardAction) obj;
        // Both objects must hold the key, or both must lack it, before their values are compared.
        if (arguments.containsKey("args") != other.arguments.containsKey("args")) {
            return false;
        }
        // The comparison is null-aware, so two null args count as equal.
        if (getArgs() == null ? other.getArgs() == null : getArgs().equals(other.getArgs())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("args")) {
            MelviToArgs smartcashargs = (MelviToArgs) arguments.get("args");
            // Parcelable is tested on the class, not on the value, so a null value also takes the
            // Parcelable path and is stored as null.
            if (Parcelable.class.isAssignableFrom(MelviToArgs.class) || smartcashargs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(smartcashargs));
            } else if (Serializable.class.isAssignableFrom(MelviToArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(smartcashargs));
            } else {
                // Reached only when the value is non-null and MelviToArgs implements neither
                // Parcelable nor Serializable.
                throw new UnsupportedOperationException((new StringBuilder()).append(MelviToArgs.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        int argsHash;
        if (getArgs() != null) {
            argsHash = getArgs().hashCode();
        } else {
            argsHash = 0;
        }
        // Combines the args hash, or 0 when args is null, with the action id, so objects that are
        // equal by args and class give equal hashes.
        return HashCombiner.combine(31, argsHash, 31, R.id.action_melvi_to_dashboard);
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("ActionMelviToLandingScreenToMelviToDashboardScreen(actionId=").append(R.id.action_melvi_to_dashboard).append("){").append("args=").append(getArgs()).append("}").toString();
    }
}
