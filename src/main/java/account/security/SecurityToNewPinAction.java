/*
 * Navigation direction for the new-PIN action, carrying only the current PIN code. Its single
 * argument lives in a name-keyed map that getArguments, equals, hashCode and the getter all read.
 */
package account.security;

import com.finance.investing.pritatec.R;
import android.os.Bundle;

import java.util.HashMap;

import runtime.HashCombiner;

public final class SecurityToNewPinAction implements androidx.navigation.NavDirections {
    public final HashMap arguments = new HashMap<>();

    public SecurityToNewPinAction(String currentPinCode) {
        // A null code throws IllegalArgumentException before anything is stored, so a fresh
        // instance always holds the key.
        if (currentPinCode == null) {
            throw new IllegalArgumentException("Argument \"currentPinCode\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("currentPinCode", currentPinCode);
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The string is copied only while the key is in the map; otherwise the Bundle comes back
        // empty.
        if (this.arguments.containsKey("currentPinCode")) {
            String currentPinCode = (String) this.arguments.get("currentPinCode");
            __result.putString("currentPinCode", currentPinCode);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_security_to_new_pin;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SecurityToNewPinAction that = (SecurityToNewPinAction) object;
        if (this.arguments.containsKey("currentPinCode") != that.arguments.containsKey("currentPinCode")) {
            return false;
        }
        if (getCurrentPinCode() != null ? !getCurrentPinCode().equals(that.getCurrentPinCode()) : that.getCurrentPinCode() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Seeds with 31, then HashCombiner mixes in the code's hash, or 0 for null, together with
        // the action id.
        int result = 31;
        result = HashCombiner.combine(result, getCurrentPinCode() != null ? getCurrentPinCode().hashCode() : 0, 31, R.id.action_security_to_new_pin);
        return result;
    }

    @Override
    public String toString() {
        // Reads through the getter, so an absent key prints as null.
        return "ActionSecurityFragmentToNewPinFragment(actionId=2131362003){" + "currentPinCode=" + getCurrentPinCode() + "}";
    }

    public String getCurrentPinCode() {
        return (String) this.arguments.get("currentPinCode");
    }
}
