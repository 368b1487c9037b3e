/*
 * Navigation direction carrying one SuitabilityGroupArgs under the key "args" for the
 * action_suitability_to_suitability_group action. The constructor fills argumentMap, getArgs reads
 * the value back, and getArguments copies it into a Bundle for the destination; equals and
 * hashCode depend only on that value and the fixed action id.
 */
package app.melvito.confirm2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.suitability.ui.group.SuitabilityGroupArgs;

import runtime.HashCombiner;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionSuitabilityFragmentToSuitabilityGroupFragment implements NavDirections {
    public final HashMap argumentMap = new HashMap();

    /**
     * A null args is accepted and stored, so the key is present with a null value.
     */
    public ActionSuitabilityFragmentToSuitabilityGroupFragment(SuitabilityGroupArgs args) {
        argumentMap.put("args", args);
    }

    @Override
    public int getActionId() {
        return R.id.action_suitability_to_suitability_group;
    }

    public SuitabilityGroupArgs getArgs() {
        return (SuitabilityGroupArgs) argumentMap.get("args");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionSuitabilityFragmentToSuitabilityGroupFragment that = (ActionSuitabilityFragmentToSuitabilityGroupFragment) object;
        // Comparing key presence first separates a map lacking "args" from one holding null, since
        // getArgs returns null in both cases.
        if (argumentMap.containsKey("args") != that.argumentMap.containsKey("args")) {
            return false;
        }
        if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal directions give equal hashes, because both inputs come only from getArgs and the
        // constant action id.
        return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_suitability_to_suitability_group);
    }

    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (argumentMap.containsKey("args")) {
            SuitabilityGroupArgs args = (SuitabilityGroupArgs) argumentMap.get("args");
            // A null value takes the putParcelable branch because casting null to Parcelable
            // succeeds, so the Bundle gets "args" mapped to null instead of reaching the
            // exception.
            if (Parcelable.class.isAssignableFrom(SuitabilityGroupArgs.class) || args == null) {
                __outBundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(SuitabilityGroupArgs.class)) {
                __outBundle.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(SuitabilityGroupArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    @Override
    public String toString() {
        return "ActionSuitabilityFragmentToSuitabilityGroupFragment(actionId=" + getActionId() + "){"
                + "args=" + getArgs()
                + "}";
    }
}
