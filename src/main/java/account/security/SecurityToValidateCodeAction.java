/*
 * Navigation direction for the validate-code action, holding one ValidateCodeArgs value under
 * "args". That map entry feeds getArguments, which packs it as a Parcelable or a Serializable
 * depending on the declared class. It also feeds the getter that equals and hashCode rely on.
 */
package account.security;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import com.pritatec.sms.ui.validate.ValidateCodeArgs;

import java.io.Serializable;
import java.util.HashMap;

import runtime.HashCombiner;

public final class SecurityToValidateCodeAction implements androidx.navigation.NavDirections {
    public final HashMap arguments = new HashMap<>();

    /**
     * No null check here: a null argument is kept and later written to the Bundle through
     * putParcelable.
     */
    public SecurityToValidateCodeAction(ValidateCodeArgs args) {
        this.arguments.put("args", args);
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("args")) {
            ValidateCodeArgs args = (ValidateCodeArgs) this.arguments.get("args");
            // Because isAssignableFrom is asked of ValidateCodeArgs.class, the outcome is fixed
            // for the type; only the null case depends on the actual value.
            if (Parcelable.class.isAssignableFrom(ValidateCodeArgs.class) || args == null) {
                __result.putParcelable("args", Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(ValidateCodeArgs.class)) {
                __result.putSerializable("args", Serializable.class.cast(args));
            } else {
                // Thrown only for a non-null value when the type implements neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(ValidateCodeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_security_to_validate_code;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SecurityToValidateCodeAction that = (SecurityToValidateCodeAction) object;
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
        // Starts from 31; HashCombiner then combines the argument's hash, or 0 for null, with the
        // action id.
        int result = 31;
        result = HashCombiner.combine(result, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_security_to_validate_code);
        return result;
    }

    @Override
    public String toString() {
        return "ActionSecurityFragmentToValidateCodeFragment(actionId=2131362005){" + "args=" + getArgs() + "}";
    }

    public ValidateCodeArgs getArgs() {
        return (ValidateCodeArgs) this.arguments.get("args");
    }
}
