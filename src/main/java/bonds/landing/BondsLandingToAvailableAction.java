/*
 * Navigation action that carries one BondsAvailableArgs under the key "args" and reports a fixed
 * action id. The constructor fills the map, and getArgs and getArguments read it back. equals,
 * hashCode and toString all depend on the id and that one entry.
 */
package bonds.landing;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.bonds.ui.invest.available.BondsAvailableArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class BondsLandingToAvailableAction implements NavDirections {
    public final HashMap argumentsMap = new HashMap<>();

    public BondsLandingToAvailableAction(BondsAvailableArgs args) {
        // Null args are refused here, so the map normally holds a non-null value. equals and
        // getArguments still guard against both a missing key and a null value.
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        this.argumentsMap.put("args", args);
    }

    @Override
    public final int getActionId() {
        return R.id.action_bonds_landing_to_available;
    }

    public final BondsAvailableArgs getArgs() {
        return (BondsAvailableArgs) this.argumentsMap.get("args");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            // Uses an exact class match rather than instanceof, so a subclass instance never
            // equals this one.
            if (BondsLandingToAvailableAction.class == o.getClass()) {
                BondsLandingToAvailableAction other = (BondsLandingToAvailableAction) o;
                if (this.argumentsMap.containsKey("args") != other.argumentsMap.containsKey("args")) {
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
        // A map without an "args" key yields an empty Bundle.
        if (this.argumentsMap.containsKey("args")) {
            BondsAvailableArgs args = (BondsAvailableArgs) this.argumentsMap.get("args");
            // The branch order works as follows. A Parcelable args class, or a null value, goes to
            // putParcelable. Otherwise a Serializable class goes to putSerializable, and any other
            // class throws. For example, a null value of a non-Parcelable class is still stored
            // through putParcelable.
            if (!Parcelable.class.isAssignableFrom(BondsAvailableArgs.class) && args != null) {
                if (Serializable.class.isAssignableFrom(BondsAvailableArgs.class)) {
                    bundle.putSerializable("args", (Serializable) Serializable.class.cast(args));
                } else {
                    throw new UnsupportedOperationException(BondsAvailableArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        return W.a_2.b(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_bonds_landing_to_available);
    }

    @Override
    public final String toString() {
        return "BondsLandingScreenToBondsAvailableScreen(actionId=" + R.id.action_bonds_landing_to_available + "){args=" + getArgs() + "}";
    }
}
