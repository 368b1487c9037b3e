/*
 * Navigation direction for the confirm-PIN action, carrying a new and a current PIN code as string
 * arguments. The constructor fills a map keyed by argument name. getArguments copies the present
 * entries into a Bundle, and equals, hashCode and the getters all read back from that same map.
 */
package account.security;

import com.finance.investing.pritatec.R;
import android.os.Bundle;

import java.util.HashMap;

import runtime.HashCombiner;

public final class SecurityToConfirmPinAction implements androidx.navigation.NavDirections {
    /**
     * Public, so entries can be removed or replaced after construction; every reader below
     * tolerates a missing key.
     */
    public final HashMap arguments = new HashMap<>();

    public SecurityToConfirmPinAction(String newPinCode, String currentPinCode) {
        // A null for either code throws IllegalArgumentException, so a newly built instance holds
        // both keys.
        if (newPinCode == null) {
            throw new IllegalArgumentException("Argument \"newPinCode\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("newPinCode", newPinCode);
        if (currentPinCode == null) {
            throw new IllegalArgumentException("Argument \"currentPinCode\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("currentPinCode", currentPinCode);
    }

    @Override
    public Bundle getArguments() {
        // Only keys still in the map are copied, so a removed key is simply absent from the Bundle
        // rather than stored as null.
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("newPinCode")) {
            String newPinCode = (String) this.arguments.get("newPinCode");
            __result.putString("newPinCode", newPinCode);
        }
        if (this.arguments.containsKey("currentPinCode")) {
            String currentPinCode = (String) this.arguments.get("currentPinCode");
            __result.putString("currentPinCode", currentPinCode);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_security_to_confirm_pin;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SecurityToConfirmPinAction that = (SecurityToConfirmPinAction) object;
        // Presence is compared before value because a missing key and a key mapped to null both
        // read back as null from the getter.
        if (this.arguments.containsKey("newPinCode") != that.arguments.containsKey("newPinCode")) {
            return false;
        }
        if (getNewPinCode() != null ? !getNewPinCode().equals(that.getNewPinCode()) : that.getNewPinCode() != null) {
            return false;
        }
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
        // HashCombiner folds in the current code's hash and the action id; for example, a new-code
        // hash of 0 gives a starting value of (0 + 31) * 31 = 961.
        int result = ((getNewPinCode() != null ? getNewPinCode().hashCode() : 0) + 31) * 31;
        result = HashCombiner.combine(result, getCurrentPinCode() != null ? getCurrentPinCode().hashCode() : 0, 31, R.id.action_security_to_confirm_pin);
        return result;
    }

    @Override
    public String toString() {
        return "ActionSecurityFragmentToConfirmPinFragment(actionId=2131362002){" + "newPinCode=" + getNewPinCode() + ", " + "currentPinCode=" + getCurrentPinCode() + "}";
    }

    /**
     * Returns null when the key is absent; a non-String value put into the public map fails here
     * with ClassCastException.
     */
    public String getNewPinCode() {
        return (String) this.arguments.get("newPinCode");
    }

    public String getCurrentPinCode() {
        return (String) this.arguments.get("currentPinCode");
    }
}
