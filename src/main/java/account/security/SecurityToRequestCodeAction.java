/*
 * Navigation direction for the request-code action, carrying one RequestCodeArgs value under the
 * key "args". getArguments puts that value into the Bundle as a Parcelable or a Serializable,
 * depending on the declared type. equals and hashCode compare and mix it through the getter.
 */
package account.security;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import com.pritatec.sms.ui.request.RequestCodeArgs;

import java.io.Serializable;
import java.util.HashMap;

import runtime.HashCombiner;

public final class SecurityToRequestCodeAction implements androidx.navigation.NavDirections {
    public final HashMap arguments = new HashMap<>();

    /**
     * Unlike the PIN directions, this constructor accepts null and stores it as a real map entry.
     */
    public SecurityToRequestCodeAction(RequestCodeArgs args) {
        this.arguments.put("args", args);
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("args")) {
            RequestCodeArgs args = (RequestCodeArgs) this.arguments.get("args");
            // The test is made on the declared class, not the instance, so the same branch is
            // taken on every call. A null value always goes through putParcelable, since casting
            // null succeeds.
            if (Parcelable.class.isAssignableFrom(RequestCodeArgs.class) || args == null) {
                __result.putParcelable("args", Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(RequestCodeArgs.class)) {
                __result.putSerializable("args", Serializable.class.cast(args));
            } else {
                // Reached only when RequestCodeArgs implements neither interface, and then on
                // every call with a non-null value.
                throw new UnsupportedOperationException(RequestCodeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_security_to_request_code;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SecurityToRequestCodeAction that = (SecurityToRequestCodeAction) object;
        // This check tells a key mapped to null apart from a missing key, since the getter returns
        // null for both.
        if (this.arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 31;
        result = HashCombiner.combine(result, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_security_to_request_code);
        return result;
    }

    @Override
    public String toString() {
        return "ActionSecurityFragmentToRequestCodeFragment(actionId=2131362004){" + "args=" + getArgs() + "}";
    }

    public RequestCodeArgs getArgs() {
        return (RequestCodeArgs) this.arguments.get("args");
    }
}
