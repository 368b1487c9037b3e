/*
 * A navigation direction for the fixed overdue-case-to-case-updates action that carries a required
 * CaseUpdatesArgs under "args". The constructor rejects null. getArguments packs the value into a
 * new Bundle, using Parcelable storage first, then Serializable, and otherwise throws
 * UnsupportedOperationException. Equality compares the stored args, and toString prints the action
 * id with them.
 */
package com.pritatec.problem.payments.overdue.ui.cases;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class OverdueCaseToCaseUpdatesAction implements NavDirections {
    /**
     * This map is public and mutable, so callers can change what getArguments and equals see after
     * construction.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Every instance starts with a non-null args value under the "args" key.
     */
    public OverdueCaseToCaseUpdatesAction(CaseUpdatesArgs args) {
        if (args == null) {
            throw new IllegalArgumentException(
                    "Argument \"args\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("args", args);
    }

    @Override
    public final int getActionId() {
        return R.id.action_overdue_case_to_case_updates;
    }

    public final CaseUpdatesArgs getArgs() {
        return (CaseUpdatesArgs) this.arguments.get("args");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // An exact class match is required; a subclass instance would never be equal.
        if (object == null || OverdueCaseToCaseUpdatesAction.class != object.getClass()) {
            return false;
        }
        OverdueCaseToCaseUpdatesAction that = (OverdueCaseToCaseUpdatesAction) object;
        HashMap argumentsMap = this.arguments;
        if (argumentsMap.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        HashMap argumentsMap = this.arguments;
        if (argumentsMap.containsKey("args")) {
            CaseUpdatesArgs args = (CaseUpdatesArgs) argumentsMap.get("args");
            // A null value, reachable only if the public map was changed, takes the Parcelable
            // branch and is stored as a null parcelable.
            if (Parcelable.class.isAssignableFrom(CaseUpdatesArgs.class) || args == null) {
                __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(CaseUpdatesArgs.class)) {
                __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(
                        CaseUpdatesArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public final int hashCode() {
        return W.a_2.b(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_overdue_case_to_case_updates);
    }

    @Override
    public final String toString() {
        // The text names the action and then appends the numeric action id and the args.
        StringBuilder sb = new StringBuilder("ActionOverdueCaseFragmentToOverdueCaseUpdatesFragment(actionId=");
        sb.append(R.id.action_overdue_case_to_case_updates);
        sb.append("){args=");
        sb.append(getArgs());
        sb.append("}");
        return sb.toString();
    }
}
