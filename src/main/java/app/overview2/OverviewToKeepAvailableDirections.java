/*
 * Navigation action from the overview screen to the keep-available screen, with one non-null
 * KeepAvailableArgs under "args". The constructor enforces the non-null rule, getArguments packs
 * the value into a Bundle as Parcelable or Serializable depending on the class, and equals,
 * hashCode and toString all read the value through getArgs.
 */
package app.overview2;

import android.os.Bundle;
import android.os.Parcelable;

import com.pritatec.money.keep.available.ui.KeepAvailableArgs;

import java.io.Serializable;
import java.util.HashMap;

import runtime.HashCombiner;

public final class OverviewToKeepAvailableDirections implements androidx.navigation.NavDirections {
    /**
     * After construction it holds the one "args" entry; every getter reads it back from here with
     * a cast.
     */
    public final HashMap arguments;

    @Override
    public int getActionId() {
        return R.id.action_overviewFragment_to_keepAvailableFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (this.arguments.containsKey("args")) {
            KeepAvailableArgs keepAvailableArgs = (KeepAvailableArgs) this.arguments.get("args");
            // Parcelable is checked first, so a class implementing both Parcelable and
            // Serializable is stored with putParcelable; a class that is neither throws
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(KeepAvailableArgs.class) || keepAvailableArgs == null) {
                result.putParcelable("args", (Parcelable) Parcelable.class.cast(keepAvailableArgs));
            } else if (Serializable.class.isAssignableFrom(KeepAvailableArgs.class)) {
                result.putSerializable("args", (Serializable) Serializable.class.cast(keepAvailableArgs));
            } else {
                throw new UnsupportedOperationException(KeepAvailableArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    public OverviewToKeepAvailableDirections(KeepAvailableArgs args) {
        this.arguments = new HashMap();
        // A null args is refused with IllegalArgumentException, so no instance is built without
        // its args.
        if (args != null) {
            this.arguments.put("args", args);
            return;
        }
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }

    public KeepAvailableArgs getArgs() {
        return (KeepAvailableArgs) this.arguments.get("args");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OverviewToKeepAvailableDirections that = (OverviewToKeepAvailableDirections) object;
        // Two instances holding equal args are equal; for example, two directions built from the
        // same KeepAvailableArgs compare true.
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
        // Folds the args hash, 0 for null, and the action id into one value with HashCombiner.
        return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_overviewFragment_to_keepAvailableFragment);
    }

    @Override
    public String toString() {
        // Yields ActionOverviewFragmentToKeepAvailableFragment(actionId=<id>){args=<args>}.
        return "ActionOverviewFragmentToKeepAvailableFragment(actionId=" + getActionId() + "){" + "args=" + getArgs() + "}";
    }
}
