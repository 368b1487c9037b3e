/*
 * Navigation action from the ETF dashboard to the LEI code entry screen, carrying one
 * EnterLeiCodeArgs under the "args" key. getArguments turns it into a Bundle. equals and hashCode
 * look only at that argument, since the action id is fixed for the class.
 */
package app.etfs.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.lei.ui.warning.enter.EnterLeiCodeArgs;

import java.io.Serializable;
import java.util.HashMap;

import W.a_2;

public final class ActionEtfDashboardToEnterLeiCode implements NavDirections {

    public final HashMap arguments = new HashMap();

    /**
     * There is no null check here, so a null value is stored under "args" and still counts as
     * present for getArguments and equals.
     */
    public ActionEtfDashboardToEnterLeiCode(EnterLeiCodeArgs enterLeiCodeArgs) {
        this.arguments.put("args", enterLeiCodeArgs);
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_etfDashboardFragment_to_enterLeiCodeFragment;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The constructor always puts the key, so this branch runs for every instance built
        // through it.
        if (this.arguments.containsKey("args")) {
            EnterLeiCodeArgs enterLeiCodeArgs = (EnterLeiCodeArgs) this.arguments.get("args");
            // The type checks test the declared class, not the value, so the same branch is taken
            // on every call. A null value fails the && and falls to the else branch, where
            // putParcelable stores null under "args".
            if (!Parcelable.class.isAssignableFrom(EnterLeiCodeArgs.class) && enterLeiCodeArgs != null) {
                if (Serializable.class.isAssignableFrom(EnterLeiCodeArgs.class)) {
                    bundle.putSerializable("args", (Serializable) Serializable.class.cast(enterLeiCodeArgs));
                } else {
                    // This is reached only when EnterLeiCodeArgs is neither Parcelable nor
                    // Serializable and the value is non-null.
                    throw new UnsupportedOperationException(EnterLeiCodeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(enterLeiCodeArgs));
            }
        }
        return bundle;
    }

    public final EnterLeiCodeArgs getArgs() {
        return (EnterLeiCodeArgs) this.arguments.get("args");
    }

    @Override
    public final int hashCode() {
        // A null argument contributes 0, so two actions that both hold null hash alike.
        return a_2.b(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_etfDashboardFragment_to_enterLeiCodeFragment);
    }

    @Override
    public final String toString() {
        return "ActionEtfDashboardFragmentToEnterLeiCodeFragment(actionId=2131361930){args=" + getArgs() + "}";
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionEtfDashboardToEnterLeiCode.class == obj.getClass()) {
            ActionEtfDashboardToEnterLeiCode actionEtfDashboardToEnterLeiCode = (ActionEtfDashboardToEnterLeiCode) obj;
            if (this.arguments.containsKey("args") != actionEtfDashboardToEnterLeiCode.arguments.containsKey("args")) {
                return false;
            }
            // The comparison is null-safe: two null args are equal, and otherwise
            // EnterLeiCodeArgs.equals decides.
            if (getArgs() == null ? actionEtfDashboardToEnterLeiCode.getArgs() != null : !getArgs().equals(actionEtfDashboardToEnterLeiCode.getArgs())) {
                return false;
            }
            return true;
        }
        return false;
    }
}
