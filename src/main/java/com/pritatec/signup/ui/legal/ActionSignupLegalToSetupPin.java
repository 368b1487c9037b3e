/*
 * Navigation directions for the move from the signup legal screen to PIN setup, carrying one
 * PinCodeEnterArgs under the key "args". The constructor puts the value in the arguments map, and
 * getActionId names the navigation action. getArguments turns the map into a Bundle. equals and
 * hashCode both depend on that one value.
 */
package com.pritatec.signup.ui.legal;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.core.ui.login.setup.pincode.PinCodeEnterArgs;
import com.pritatec.signup.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionSignupLegalToSetupPin implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * There is no null check here, so a null value is still stored under "args", and getArguments
     * later writes it as a null Parcelable.
     */
    public ActionSignupLegalToSetupPin(PinCodeEnterArgs pinCodeArgs) {
        arguments.put("args", pinCodeArgs);
    }

    @Override
    public final int getActionId() {
        return R.id.action_signupLegalFragment_to_setup_pin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionSignupLegalToSetupPin.class != obj.getClass()) {
            return false;
        }
        ActionSignupLegalToSetupPin other = (ActionSignupLegalToSetupPin) obj;
        if (this.arguments.containsKey("args") != other.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() == null ? other.getArgs() == null : getArgs().equals(other.getArgs())) {
            return true;
        }
        return false;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("args")) {
            PinCodeEnterArgs args = (PinCodeEnterArgs) hashMap.get("args");
            // Null takes the Parcelable branch whatever the class supports, because Bundle accepts
            // a null Parcelable; a non-null value goes in as Parcelable when PinCodeEnterArgs
            // implements it, otherwise as Serializable.
            if (Parcelable.class.isAssignableFrom(PinCodeEnterArgs.class) || args == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(PinCodeEnterArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(PinCodeEnterArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    public final PinCodeEnterArgs getArgs() {
        return (PinCodeEnterArgs) this.arguments.get("args");
    }

    public final int hashCode() {
        // Combines the hash of the args (0 when null) with the action id, using the constant 31,
        // through W.a_2.b.
        return W.a_2.b(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_signupLegalFragment_to_setup_pin);
    }

    public final String toString() {
        return "ActionSignupLegalFragmentToSetupPin(actionId=2131362009){args=" + getArgs() + "}";
    }
}
