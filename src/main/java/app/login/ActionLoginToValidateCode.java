/*
 * Navigation action from the login screen to the code-validation screen, carrying one
 * ValidateCodeArgs value under the key "args". The constructor stores the value in the arguments
 * map, getArgs reads it, and getArguments writes it into a Bundle as a Parcelable or, failing
 * that, a Serializable. equals, hashCode and toString all derive from the same map entry, which
 * keeps equal actions hashing alike.
 */
package app.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import runtime.HashCombiner;

import com.pritatec.sms.ui.validate.ValidateCodeArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionLoginToValidateCode implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor always puts "args", so the key is present
     * even for a null value.
     */
    public final HashMap arguments = new HashMap();

    public ActionLoginToValidateCode(ValidateCodeArgs validateCodeArgs) {
        this.arguments.put("args", validateCodeArgs);
    }

    @Override
    public int getActionId() {
        return R.id.actionLoginFragmentToValidateCodeFragment;
    }

    public ValidateCodeArgs getArgs() {
        return (ValidateCodeArgs) this.arguments.get("args");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionLoginToValidateCode actionLoginToValidateCode = (ActionLoginToValidateCode) obj;
        if (this.arguments.containsKey("args") != actionLoginToValidateCode.arguments.containsKey("args")) {
            return false;
        }
        // Null-safe comparison: two null arguments are equal, a null and a non-null are not.
        return getArgs() != null ? getArgs().equals(actionLoginToValidateCode.getArgs()) : actionLoginToValidateCode.getArgs() == null;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            ValidateCodeArgs validateCodeArgs = (ValidateCodeArgs) this.arguments.get("args");
            // A Parcelable class, or a null value, takes the putParcelable branch; otherwise the
            // class must be Serializable, and anything else throws UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(ValidateCodeArgs.class) && validateCodeArgs != null) {
                if (Serializable.class.isAssignableFrom(ValidateCodeArgs.class)) {
                    bundle.putSerializable("args", (Serializable) Serializable.class.cast(validateCodeArgs));
                } else {
                    throw new UnsupportedOperationException(ValidateCodeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(validateCodeArgs));
            }
        }
        return bundle;
    }

    public int hashCode() {
        // The action id never changes, so objects equal under equals() get the same hash.
        return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.actionLoginFragmentToValidateCodeFragment);
    }

    public String toString() {
        return "ActionLoginFragmentToValidateCodeFragment(actionId=" + R.id.actionLoginFragmentToValidateCodeFragment + "){args=" + getArgs() + "}";
    }
}
