/*
 * Describes the move from the loans screen to the returns details screen as a NavDirections value.
 * It holds one LoansReturnsDetailsArgs, required at construction. Each getArguments call
 * serializes it into a fresh Bundle, choosing Parcelable or Serializable form from the type's
 * interfaces.
 */
package com.pritatec.loans.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.loans.ui.returns.details.LoansReturnsDetailsArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionLoansToLoansReturnsDetails implements NavDirections {

    /**
     * getArgs reads this map directly, so a missing key yields null.
     */
    public final HashMap arguments = new HashMap();

    public ActionLoansToLoansReturnsDetails(LoansReturnsDetailsArgs args) {
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        arguments.put("args", args);
    }

    @Override
    public int getActionId() {
        // The returned id names the navigation action itself; NavController resolves the target
        // destination from it.
        return R.id.action_loansFragment_to_loansReturnsDetailsFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();

        if (arguments.containsKey("args")) {

            LoansReturnsDetailsArgs args = (LoansReturnsDetailsArgs) arguments.get("args");

            // Order matters: Parcelable is tested before Serializable, so a type implementing both
            // is written with putParcelable.
            if (Parcelable.class.isAssignableFrom(LoansReturnsDetailsArgs.class) || args == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else {

                if (!Serializable.class.isAssignableFrom(LoansReturnsDetailsArgs.class)) {
                    throw new UnsupportedOperationException(LoansReturnsDetailsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("args", (Serializable) Serializable.class.cast(args));
            }
        }
        return bundle;
    }

    public LoansReturnsDetailsArgs getArgs() {
        return (LoansReturnsDetailsArgs) arguments.get("args");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ActionLoansToLoansReturnsDetails.class != o.getClass()) {
            return false;
        }

        ActionLoansToLoansReturnsDetails that = (ActionLoansToLoansReturnsDetails) o;

        if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        // Equality rests only on the stored args, since the action id is a constant shared by
        // every instance of this class.
        return getArgs() != null ? getArgs().equals(that.getArgs()) : that.getArgs() == null;
    }

    @Override
    public int hashCode() {
        int hashCode = getArgs() != null ? getArgs().hashCode() : 0;

        return W.a_2.b(31, hashCode, 31, R.id.action_loansFragment_to_loansReturnsDetailsFragment);
    }

    @Override
    public String toString() {
        return "ActionLoansFragmentToLoansReturnsDetailsFragment(actionId=" + R.id.action_loansFragment_to_loansReturnsDetailsFragment + "){args=" + getArgs() + "}";
    }
}
