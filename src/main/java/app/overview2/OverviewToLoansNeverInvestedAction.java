/*
 * Describes the navigation step from the overview screen to the never-invested loans screen,
 * carrying one required LoansNeverInvestedArgs under the key "args". The constructor rejects null,
 * so the entry exists from construction. getArguments turns the entry into a Bundle for the
 * navigation library. equals, hashCode and toString are all built from that entry and the fixed
 * action id.
 */
package app.overview2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.R;
import com.pritatec.loans.ui.never.LoansNeverInvestedArgs;

import runtime.HashCombiner;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings({"common"})
public final class OverviewToLoansNeverInvestedAction implements NavDirections {
    // Untyped map keyed by argument name. getArgs casts the value back on every read.
    public final HashMap arguments = new HashMap();

    @SuppressWarnings({"common"})
    public OverviewToLoansNeverInvestedAction(@androidx.annotation.NonNull LoansNeverInvestedArgs args) {
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("args", args);
    }

    @Override
    @SuppressWarnings({"common"})
    public int getActionId() {
        return R.id.action_overviewFragment_to_loansNeverInvestedFragment;
    }

    @SuppressWarnings({"common"})
    @androidx.annotation.NonNull
    public LoansNeverInvestedArgs getArgs() {
        return (LoansNeverInvestedArgs) this.arguments.get("args");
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

        OverviewToLoansNeverInvestedAction that = (OverviewToLoansNeverInvestedAction) object;
        // Both instances must agree on whether the key is present before their values are
        // compared. After that, a missing key and a null value both read as null through getArgs.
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
            LoansNeverInvestedArgs args = (LoansNeverInvestedArgs) this.arguments.get("args");
            // The branch depends on the declared class, not the runtime value, so a null value
            // still goes to putParcelable. The exception is thrown only when the class implements
            // neither interface.
            if (Parcelable.class.isAssignableFrom(LoansNeverInvestedArgs.class) || args == null) {
                __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(LoansNeverInvestedArgs.class)) {
                __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(LoansNeverInvestedArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings({"common"})
    @Override
    public int hashCode() {
        // Combines the argument's hash (0 when null) with the action id. Two actions that equals
        // treats as equal therefore hash alike.
        return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_overviewFragment_to_loansNeverInvestedFragment);
    }

    @Override
    @SuppressWarnings({"common"})
    public String toString() {
        return "ActionOverviewFragmentToLoansNeverInvestedFragment(actionId=" + R.id.action_overviewFragment_to_loansNeverInvestedFragment + "){"
                + "args=" + getArgs()
                + "}";
    }
}
