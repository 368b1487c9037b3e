/*
 * Builds the navigation step to action_overviewFragment_to_melviToMainFragment with one required
 * MelviToArgs. The value is kept in a HashMap. getArguments writes it into a Bundle for the
 * navigation library, and equals, hashCode and toString read it through getArgs together with the
 * fixed action id.
 */
package app.overview2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.R;
import com.pritatec.cash.ui.MelviToArgs;

import runtime.HashCombiner;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Directions from the overview screen to the smart cash screen; the required MelviToArgs sits
 * under "args".
 */
@SuppressWarnings({"common"})
public final class OverviewToMelviToAction implements NavDirections {
    // Untyped map from argument name to value. getArgs casts the value back to MelviToArgs on each
    // read.
    public final HashMap arguments = new HashMap();

    @SuppressWarnings({"common"})
    public OverviewToMelviToAction(@androidx.annotation.NonNull MelviToArgs args) {
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("args", args);
    }

    @Override
    @SuppressWarnings({"common"})
    public int getActionId() {
        return R.id.action_overviewFragment_to_melviToMainFragment;
    }

    @SuppressWarnings({"common"})
    @androidx.annotation.NonNull
    public MelviToArgs getArgs() {
        return (MelviToArgs) this.arguments.get("args");
    }

    @Override
    @SuppressWarnings({"common"})
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        OverviewToMelviToAction that = (OverviewToMelviToAction) object;
        // A missing key on one side and present on the other makes the instances unequal, even if
        // both would read as null.
        if (this.arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
            return false;
        }

        return true;
    }

    @SuppressWarnings({"common"})
    @Override
    @androidx.annotation.NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("args")) {
            MelviToArgs args = (MelviToArgs) this.arguments.get("args");
            // The branch is picked from MelviToArgs as a class, so a null value still lands in
            // putParcelable.
            if (Parcelable.class.isAssignableFrom(MelviToArgs.class) || args == null) {
                __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(MelviToArgs.class)) {
                // This branch is reached only when MelviToArgs is not Parcelable and the value is
                // not null.
                __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(MelviToArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings({"common"})
    @Override
    public int hashCode() {
        // Mixes the argument's hash (0 for null) with the action id, so equal arguments hash equal
        // for the same action.
        return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_overviewFragment_to_melviToMainFragment);
    }

    @Override
    @SuppressWarnings({"common"})
    public String toString() {
        // The text shows the numeric action id followed by the argument's own toString output.
        return "ActionOverviewFragmentToMelviToMainFragment(actionId=" + R.id.action_overviewFragment_to_melviToMainFragment + "){"
                + "args=" + getArgs()
                + "}";
    }
}
