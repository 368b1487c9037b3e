/*
 * Navigation action from the overdue screen to one overdue case, carrying OverdueCaseArgs under
 * the key args. Unlike the FAQ direction, the constructor accepts null. equals, hashCode and
 * getArguments each handle a null args. The action id is fixed and takes part in hashing.
 */
package overdue;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseArgs;

import java.io.Serializable;
import java.util.HashMap;

import runtime.HashCombiner;

public final class OverdueToOverdueCaseDirections implements NavDirections {
    public final HashMap arguments;

    public OverdueToOverdueCaseDirections(OverdueCaseArgs overdueCaseArgs) {
        this.arguments = new HashMap();
        // Stored without a null check, so a null argument still leaves the key present and getArgs
        // may return null.
        this.arguments.put("args", overdueCaseArgs);
    }

    @Override
    public final int getActionId() {
        return R.id.action_overdue_to_overdue_case;
    }

    public final OverdueCaseArgs getArgs() {
        return (OverdueCaseArgs) this.arguments.get("args");
    }

    @Override
    public final boolean equals(Object object) {
        boolean argsEqual = true;
        if (this == object) {
            return true;
        }
        // Uses exact class comparison, not instanceof, so a subclass instance is never equal.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OverdueToOverdueCaseDirections overdueToOverdueCaseDirections = (OverdueToOverdueCaseDirections) object;
        // Key presence is compared before values, so only matching presence lets the args
        // comparison decide.
        if (this.arguments.containsKey("args") != overdueToOverdueCaseDirections.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() != null) {
            argsEqual = getArgs().equals(overdueToOverdueCaseDirections.getArgs());
        } else {
            if (overdueToOverdueCaseDirections.getArgs() != null) {
                argsEqual = false;
            }
        }
        if (argsEqual) {
            return true;
        }
        return false;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            OverdueCaseArgs overdueCaseArgs = (OverdueCaseArgs) this.arguments.get("args");
            // A null value, as the constructor allows, takes this branch whatever the class and
            // writes a null Parcelable entry.
            if (Parcelable.class.isAssignableFrom(OverdueCaseArgs.class) || overdueCaseArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(overdueCaseArgs));
            } else if (Serializable.class.isAssignableFrom(OverdueCaseArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(overdueCaseArgs));
            } else {
                // Only reachable for a non-null value whose class is neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(OverdueCaseArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        int argsHash = 0;
        if (getArgs() != null) {
            argsHash = getArgs().hashCode();
        }
        // A null args contributes 0 in place of its hash, so two null-args directions hash alike.
        return HashCombiner.combine(31, argsHash, 31, R.id.action_overdue_to_overdue_case);
    }

    @Override
    public final String toString() {
        // The id in this text is a fixed literal, not read from R.id.
        return "ActionOverdueFragmentToOverdueCaseFragment(actionId=2131361974){args=" + getArgs() + "}";
    }
}
