/*
 * Navigation directions for the move from the personal-info screen to the signup legal screen,
 * carrying one SignupLegalArgs under the key "args". getArguments packs that value into a Bundle,
 * choosing Parcelable or Serializable storage from the SignupLegalArgs class. equals and hashCode
 * depend on the same value. SignupLegalFragmentArgs.fromBundle reads the same key.
 */
package com.pritatec.signup.ui.personal;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.signup.R;
import com.pritatec.signup.ui.legal.SignupLegalArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionPersonalInfoToSignupLegal implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Accepts null without a check; the null is then sent as a null Parcelable, and
     * SignupLegalFragmentArgs.fromBundle throws IllegalArgumentException for it.
     */
    public ActionPersonalInfoToSignupLegal(SignupLegalArgs signupLegalArgs) {
        arguments.put("args", signupLegalArgs);
    }

    @Override
    public final int getActionId() {
        return R.id.action_personalInfoFragment_to_signupLegalFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionPersonalInfoToSignupLegal.class != obj.getClass()) {
            return false;
        }
        ActionPersonalInfoToSignupLegal other = (ActionPersonalInfoToSignupLegal) obj;
        // Instances built through the constructor both hold the key, so for them the result rests
        // on the null-safe comparison of the values below.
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
            SignupLegalArgs args = (SignupLegalArgs) hashMap.get("args");
            // A null value, or any value when SignupLegalArgs is Parcelable, goes in with
            // putParcelable; only a non-null, non-Parcelable value can reach the Serializable
            // branch.
            if (Parcelable.class.isAssignableFrom(SignupLegalArgs.class) || args == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(SignupLegalArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(SignupLegalArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    public final SignupLegalArgs getArgs() {
        return (SignupLegalArgs) this.arguments.get("args");
    }

    public final int hashCode() {
        // Combines the hash of the args (0 when null) with the action id, using the constant 31,
        // through W.a_2.b.
        return W.a_2.b(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_personalInfoFragment_to_signupLegalFragment);
    }

    public final String toString() {
        return "ActionPersonalInfoFragmentToSignupLegalFragment(actionId=2131361989){args=" + getArgs() + "}";
    }
}
