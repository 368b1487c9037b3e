/*
 * Describes the navigation step from the overview screen to the real estate main screen, with one
 * required RealEstateArgs stored under "args". The constructor refuses null. getArguments copies
 * the value into a Bundle as a Parcelable or Serializable, depending on what the class implements.
 * equals and hashCode compare the stored value together with the fixed action id.
 */
package app.overview2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.R;
import com.pritatec.estate.ui.RealEstateArgs;

import runtime.HashCombiner;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings({"common"})
public final class OverviewToRealEstateAction implements NavDirections {
    // Holds the single "args" entry, read back through a cast in getArgs.
    public final HashMap arguments = new HashMap();

    @SuppressWarnings({"common"})
    public OverviewToRealEstateAction(@androidx.annotation.NonNull RealEstateArgs args) {
        // The check runs before the entry is stored, so a failed construction leaves no partial
        // state behind.
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("args", args);
    }

    @Override
    @SuppressWarnings({"common"})
    public int getActionId() {
        return R.id.action_overviewFragment_to_realEstateMainFragment;
    }

    @SuppressWarnings({"common"})
    @androidx.annotation.NonNull
    public RealEstateArgs getArgs() {
        return (RealEstateArgs) this.arguments.get("args");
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

        OverviewToRealEstateAction that = (OverviewToRealEstateAction) object;
        // Checking key presence first keeps an instance without the key from equalling one that
        // stores a null.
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
            RealEstateArgs args = (RealEstateArgs) this.arguments.get("args");
            // The choice is made from RealEstateArgs.class rather than from the value, so a null
            // value falls into putParcelable.
            if (Parcelable.class.isAssignableFrom(RealEstateArgs.class) || args == null) {
                __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(RealEstateArgs.class)) {
                __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(RealEstateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings({"common"})
    @Override
    public int hashCode() {
        // 0 stands in for a null argument. The action id goes into every hash, which separates
        // these actions from others.
        return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_overviewFragment_to_realEstateMainFragment);
    }

    @Override
    @SuppressWarnings({"common"})
    public String toString() {
        return "ActionOverviewFragmentToRealEstateMainFragment(actionId=" + R.id.action_overviewFragment_to_realEstateMainFragment + "){"
                + "args=" + getArgs()
                + "}";
    }
}
