/*
 * Navigation action action_suitability_to_suitability_result holding one required
 * SuitabilityResultArgs under "args". The constructor rejects null before storing the value,
 * getArgs casts the map entry back, getArguments packs it into a Bundle, and equals, hashCode and
 * toString are derived from that value plus the action id.
 */
package app.melvito.confirm2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.suitability.ui.result.SuitabilityResultArgs;

import runtime.HashCombiner;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionSuitabilityFragmentToSuitabilityResultFragment implements NavDirections {
    public final HashMap argumentMap = new HashMap();

    public ActionSuitabilityFragmentToSuitabilityResultFragment(SuitabilityResultArgs args) {
        // Null fails fast here with IllegalArgumentException, so a direction built through this
        // constructor starts with a non-null args entry.
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        argumentMap.put("args", args);
    }

    @Override
    public int getActionId() {
        return R.id.action_suitability_to_suitability_result;
    }

    public SuitabilityResultArgs getArgs() {
        return (SuitabilityResultArgs) argumentMap.get("args");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionSuitabilityFragmentToSuitabilityResultFragment that = (ActionSuitabilityFragmentToSuitabilityResultFragment) object;
        // Key presence is checked first because getArgs cannot tell an absent entry from a null
        // one.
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
        // Passes 31, the args hash or 0 for null, 31 again and the action id to
        // HashCombiner.combine, so equal args yield equal hashes.
        return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_suitability_to_suitability_result);
    }

    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (argumentMap.containsKey("args")) {
            SuitabilityResultArgs args = (SuitabilityResultArgs) argumentMap.get("args");
            // Parcelable is tried before Serializable, so a class implementing both is stored with
            // putParcelable; a null entry also goes this way, since casting null succeeds.
            if (Parcelable.class.isAssignableFrom(SuitabilityResultArgs.class) || args == null) {
                __outBundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(SuitabilityResultArgs.class)) {
                __outBundle.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(SuitabilityResultArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    @Override
    public String toString() {
        return "ActionSuitabilityFragmentToSuitabilityResultFragment(actionId=" + getActionId() + "){"
                + "args=" + getArgs()
                + "}";
    }
}
