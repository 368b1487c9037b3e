/*
 * Describes the navigation action from the PIN confirm screen to the biometry activation screen,
 * carrying a BiometryArgs under the key "args". The navigation controller takes the destination
 * from getActionId and the data from getArguments, and the target's Args class reads that bundle
 * back under the same key. equals compares only the stored value, while hashCode mixes in the
 * action id as well.
 */
package com.pritatec.core.ui.login.setup.pincode;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.core.ui.login.setup.biometry.BiometryArgs;

import hashing.HashCodes;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionPinCodeConfirmFragmentToBiometryActivateFragment implements NavDirections {
    /**
     * Public and mutable, so outside code can change entries after construction; getArguments
     * reads whatever the map holds at the time it is called.
     */
    public final HashMap arguments = new HashMap();

    public ActionPinCodeConfirmFragmentToBiometryActivateFragment(BiometryArgs biometryArgs) {
        // Stored as given, without the null check that the Args Builders apply.
        this.arguments.put("args", biometryArgs);
    }

    @Override
    public int getActionId() {
        return R.id.action_pin_code_confirm_to_biometry_activate;
    }

    public BiometryArgs getArgs() {
        return (BiometryArgs)this.arguments.get("args");
    }

    @Override
    public boolean equals(Object object) {
        boolean bl = true;
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            ActionPinCodeConfirmFragmentToBiometryActivateFragment actionPinCodeConfirmFragmentToBiometryActivateFragment = (ActionPinCodeConfirmFragmentToBiometryActivateFragment)object;
            // A present key and an absent key never compare equal, even when both would make
            // getArgs return null.
            if (this.arguments.containsKey("args") != actionPinCodeConfirmFragmentToBiometryActivateFragment.arguments.containsKey("args")) {
                return false;
            }
            if (this.getArgs() != null) {
                if (!this.getArgs().equals(actionPinCodeConfirmFragmentToBiometryActivateFragment.getArgs())) {
                    return false;
                }
            } else if (actionPinCodeConfirmFragmentToBiometryActivateFragment.getArgs() != null) {
                return false;
            }
        } else {
            bl = false;
        }

        return bl;
    }

    @Override
    public int hashCode() {
        BiometryArgs biometryArgs;
        if (this.getArgs() != null) {
            biometryArgs = this.getArgs();
        } else {
            biometryArgs = null;
        }

        // The argument hash and the action id are both passed to HashCodes.combine, so the result
        // depends on the action as well as on the carried value.
        return HashCodes.combine(31, biometryArgs != null ? biometryArgs.hashCode() : 0, 31, this.getActionId());
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            BiometryArgs biometryArgs = (BiometryArgs)this.arguments.get("args");
            // Serializable is used only for a non-null value whose type is not Parcelable;
            // otherwise putParcelable is used. With no "args" key the bundle is empty.
            if (!Parcelable.class.isAssignableFrom(BiometryArgs.class) && biometryArgs != null) {
                if (Serializable.class.isAssignableFrom(BiometryArgs.class)) {
                    bundle.putSerializable("args", (Serializable)Serializable.class.cast(biometryArgs));
                } else {
                    throw new UnsupportedOperationException(BiometryArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("args", (Parcelable)Parcelable.class.cast(biometryArgs));
            }
        }

        return bundle;
    }

    @Override
    public String toString() {
        // Output has the form
        // ActionPinCodeConfirmFragmentToBiometryActivateFragment(actionId=<id>){args=<value>}.
        return "ActionPinCodeConfirmFragmentToBiometryActivateFragment(actionId=" + this.getActionId() + "){" + "args=" + this.getArgs() + "}";
    }
}
