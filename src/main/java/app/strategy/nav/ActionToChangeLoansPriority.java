/*
 * Navigation directions for a single action. A non-null ChangeLoansPriorityArgs is held in a
 * string-keyed map and, when navigated, written into a new Bundle under the key args. equals and
 * hashCode use only the stored argument and the fixed action id, so two instances with equal args
 * are interchangeable.
 */
package app.strategy.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.loans.ui.priority.ChangeLoansPriorityArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionToChangeLoansPriority implements NavDirections {

    public final HashMap<String, Object> arguments = new HashMap();

    public ActionToChangeLoansPriority(ChangeLoansPriorityArgs args) {
        // Null is rejected here, so after construction the args entry is always present and
        // non-null.
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        } else {
            arguments.put("args", args);
        }
    }

    @Override
    public int getActionId() {
        return R.id.actionLoansManagePortfoliosToChangeLoansPriority;
    }

    public ChangeLoansPriorityArgs getArgs() {
        return (ChangeLoansPriorityArgs) arguments.get("args");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ActionToChangeLoansPriority that = (ActionToChangeLoansPriority) object;
            // Key presence is compared first, then the values, with two nulls counted as equal.
            if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
                return false;
            } else if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("args")) {
            ChangeLoansPriorityArgs args = (ChangeLoansPriorityArgs) arguments.get("args");
            // The check is on the class, not the instance. When ChangeLoansPriorityArgs is
            // Parcelable the value always goes through putParcelable. The Serializable path is
            // taken only for a non-Parcelable class, and a class that is neither throws.
            if (!Parcelable.class.isAssignableFrom(ChangeLoansPriorityArgs.class) && args != null) {
                if (!Serializable.class.isAssignableFrom(ChangeLoansPriorityArgs.class)) {
                    throw new UnsupportedOperationException(ChangeLoansPriorityArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            }
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With an args hash h the result is 31 * (31 + h) + actionId; for example, h = 0 gives 961
        // + actionId.
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionLoansManagePortfoliosToChangeLoansPriority(actionId=" + getActionId() + "){"
                + "args=" + getArgs()
                + "}";
    }
}
