/*
 * Navigation action from the overview screen to the ETF main screen, holding one required EtfsArgs
 * under "args". Navigation reads the action id and the Bundle from getArguments, and two instances
 * are equal only when their args are equal, since the action id is the same for all.
 */
package app.overview2;

import android.os.Bundle;
import android.os.Parcelable;

import com.pritatec.etfs.ui.main.EtfsArgs;

import java.io.Serializable;
import java.util.HashMap;

import runtime.HashCombiner;

public final class OverviewToEtfsDirections implements androidx.navigation.NavDirections {
    /**
     * Filled only by the constructor, with the single key "args".
     */
    public final HashMap arguments;

    @Override
    public int getActionId() {
        return R.id.action_overviewFragment_to_etfsMainFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (this.arguments.containsKey("args")) {
            EtfsArgs etfsArgs = (EtfsArgs) this.arguments.get("args");
            // Each call takes the same branch, because it depends on EtfsArgs.class rather than on
            // the stored value; a null value would be put as a null Parcelable.
            if (Parcelable.class.isAssignableFrom(EtfsArgs.class) || etfsArgs == null) {
                result.putParcelable("args", (Parcelable) Parcelable.class.cast(etfsArgs));
            } else if (Serializable.class.isAssignableFrom(EtfsArgs.class)) {
                result.putSerializable("args", (Serializable) Serializable.class.cast(etfsArgs));
            } else {
                throw new UnsupportedOperationException(EtfsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    /**
     * Throws IllegalArgumentException on null, before anything other than the empty map is set up.
     */
    public OverviewToEtfsDirections(EtfsArgs args) {
        this.arguments = new HashMap();
        if (args != null) {
            this.arguments.put("args", args);
            return;
        }
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }

    public EtfsArgs getArgs() {
        return (EtfsArgs) this.arguments.get("args");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OverviewToEtfsDirections that = (OverviewToEtfsDirections) object;
        // Compares key presence first, so an instance without "args" never equals one that has it.
        if (this.arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() != null) {
            if (!getArgs().equals(that.getArgs())) {
                return false;
            }
        } else if (that.getArgs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the args hash, 0 for null, with the constant action id through HashCombiner.
        return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_overviewFragment_to_etfsMainFragment);
    }

    @Override
    public String toString() {
        return "ActionOverviewFragmentToEtfsMainFragment(actionId=" + getActionId() + "){" + "args=" + getArgs() + "}";
    }
}
