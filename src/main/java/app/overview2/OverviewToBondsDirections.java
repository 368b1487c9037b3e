/*
 * Navigation action from the overview screen to the bonds main screen, with a single mandatory
 * BondsArgs stored under "args". getArguments turns that map entry into a Bundle, and equality,
 * hash and text form are all based on the args plus the constant action id.
 */
package app.overview2;

import android.os.Bundle;
import android.os.Parcelable;

import com.pritatec.bonds.ui.BondsArgs;

import java.io.Serializable;
import java.util.HashMap;

import runtime.HashCombiner;

public final class OverviewToBondsDirections implements androidx.navigation.NavDirections {
    public final HashMap arguments;

    @Override
    public int getActionId() {
        return R.id.action_overviewFragment_to_bondsMainFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (this.arguments.containsKey("args")) {
            BondsArgs bondsArgs = (BondsArgs) this.arguments.get("args");
            // The test is made on BondsArgs.class, so the branch is the same on every call; the
            // method throws UnsupportedOperationException only if that class is neither Parcelable
            // nor Serializable.
            if (Parcelable.class.isAssignableFrom(BondsArgs.class) || bondsArgs == null) {
                result.putParcelable("args", (Parcelable) Parcelable.class.cast(bondsArgs));
            } else if (Serializable.class.isAssignableFrom(BondsArgs.class)) {
                result.putSerializable("args", (Serializable) Serializable.class.cast(bondsArgs));
            } else {
                throw new UnsupportedOperationException(BondsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    public OverviewToBondsDirections(BondsArgs args) {
        this.arguments = new HashMap();
        // Rejects null with IllegalArgumentException, so a successful construction leaves getArgs
        // returning the value passed in.
        if (args != null) {
            this.arguments.put("args", args);
            return;
        }
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }

    public BondsArgs getArgs() {
        return (BondsArgs) this.arguments.get("args");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OverviewToBondsDirections that = (OverviewToBondsDirections) object;
        if (this.arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        // Both args null counts as equal and exactly one null as unequal; otherwise
        // BondsArgs.equals decides.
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
        return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_overviewFragment_to_bondsMainFragment);
    }

    @Override
    public String toString() {
        // Produces text like
        // ActionOverviewFragmentToBondsMainFragment(actionId=<id>){args=<args>}, with the args
        // shown through their own toString.
        return "ActionOverviewFragmentToBondsMainFragment(actionId=" + getActionId() + "){" + "args=" + getArgs() + "}";
    }
}
