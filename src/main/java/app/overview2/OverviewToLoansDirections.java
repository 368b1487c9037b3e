/*
 * Navigation action from the overview screen to the loans screen, carrying one required LoansArgs
 * under "args". getArguments moves the value into a Bundle, choosing putParcelable or
 * putSerializable by the class, and equality and hashing depend on the args alone, because the
 * action id never changes.
 */
package app.overview2;

import android.os.Bundle;
import android.os.Parcelable;

import com.pritatec.loans.ui.LoansArgs;

import java.io.Serializable;
import java.util.HashMap;

import runtime.HashCombiner;

public final class OverviewToLoansDirections implements androidx.navigation.NavDirections {
    public final HashMap arguments;

    @Override
    public int getActionId() {
        return R.id.action_overviewFragment_to_loansFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (this.arguments.containsKey("args")) {
            LoansArgs loansArgs = (LoansArgs) this.arguments.get("args");
            // The branch depends only on LoansArgs.class, so it is fixed for every call; only a
            // class that is neither Parcelable nor Serializable throws.
            if (Parcelable.class.isAssignableFrom(LoansArgs.class) || loansArgs == null) {
                result.putParcelable("args", (Parcelable) Parcelable.class.cast(loansArgs));
            } else if (Serializable.class.isAssignableFrom(LoansArgs.class)) {
                result.putSerializable("args", (Serializable) Serializable.class.cast(loansArgs));
            } else {
                throw new UnsupportedOperationException(LoansArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    public OverviewToLoansDirections(LoansArgs args) {
        this.arguments = new HashMap();
        // Null is rejected with IllegalArgumentException; otherwise the value becomes the map's
        // only entry.
        if (args != null) {
            this.arguments.put("args", args);
            return;
        }
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }

    public LoansArgs getArgs() {
        return (LoansArgs) this.arguments.get("args");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OverviewToLoansDirections that = (OverviewToLoansDirections) object;
        // Unequal whenever only one side holds "args"; after that, null args on both sides compare
        // equal.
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
        // Hashes the args, or 0 for null, together with the loans action id through HashCombiner.
        return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_overviewFragment_to_loansFragment);
    }

    @Override
    public String toString() {
        return "ActionOverviewFragmentToLoansFragment(actionId=" + getActionId() + "){" + "args=" + getArgs() + "}";
    }
}
