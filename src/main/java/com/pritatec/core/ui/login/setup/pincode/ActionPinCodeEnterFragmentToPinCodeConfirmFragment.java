/*
 * Describes the navigation action from PIN entry to PIN confirmation, carrying a
 * PinCodeConfirmArgs under the key "args". The navigation controller uses getActionId to pick the
 * destination and getArguments to build the bundle, which PinCodeConfirmFragmentArgs.fromBundle
 * reads back under the same key. Equality looks at the carried value only, and the hash also takes
 * in the action id.
 */
package com.pritatec.core.ui.login.setup.pincode;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import hashing.HashCodes;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionPinCodeEnterFragmentToPinCodeConfirmFragment implements NavDirections {
    /**
     * Public and mutable; getArguments serialises the map's contents as they are when it is
     * called, not as they were at construction.
     */
    public final HashMap arguments = new HashMap();

    public ActionPinCodeEnterFragmentToPinCodeConfirmFragment(PinCodeConfirmArgs pinCodeConfirmArgs) {
        // No null check here, unlike PinCodeConfirmFragmentArgs.Builder, so a null value reaches
        // getArguments as a present key with a null value.
        this.arguments.put("args", pinCodeConfirmArgs);
    }

    @Override
    public int getActionId() {
        return R.id.action_pin_code_enter_to_pin_code_confirm;
    }

    public PinCodeConfirmArgs getArgs() {
        return (PinCodeConfirmArgs)this.arguments.get("args");
    }

    @Override
    public boolean equals(Object object) {
        boolean bl = true;
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            ActionPinCodeEnterFragmentToPinCodeConfirmFragment actionPinCodeEnterFragmentToPinCodeConfirmFragment = (ActionPinCodeEnterFragmentToPinCodeConfirmFragment)object;
            // Comparing key presence first keeps an empty map distinct from one that maps "args"
            // to null.
            if (this.arguments.containsKey("args") != actionPinCodeEnterFragmentToPinCodeConfirmFragment.arguments.containsKey("args")) {
                return false;
            }
            if (this.getArgs() != null) {
                if (!this.getArgs().equals(actionPinCodeEnterFragmentToPinCodeConfirmFragment.getArgs())) {
                    return false;
                }
            } else if (actionPinCodeEnterFragmentToPinCodeConfirmFragment.getArgs() != null) {
                return false;
            }
        } else {
            bl = false;
        }

        return bl;
    }

    @Override
    public int hashCode() {
        PinCodeConfirmArgs pinCodeConfirmArgs;
        if (this.getArgs() != null) {
            pinCodeConfirmArgs = this.getArgs();
        } else {
            pinCodeConfirmArgs = null;
        }

        // HashCodes.combine receives the argument hash, or 0 when there is no value, along with
        // the action id.
        return HashCodes.combine(31, pinCodeConfirmArgs != null ? pinCodeConfirmArgs.hashCode() : 0, 31, this.getActionId());
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            PinCodeConfirmArgs pinCodeConfirmArgs = (PinCodeConfirmArgs)this.arguments.get("args");
            // A non-null value of a non-Parcelable type is written with putSerializable; a
            // Parcelable type or a null value goes through putParcelable; a missing key leaves the
            // bundle empty.
            if (!Parcelable.class.isAssignableFrom(PinCodeConfirmArgs.class) && pinCodeConfirmArgs != null) {
                if (Serializable.class.isAssignableFrom(PinCodeConfirmArgs.class)) {
                    bundle.putSerializable("args", (Serializable)Serializable.class.cast(pinCodeConfirmArgs));
                } else {
                    throw new UnsupportedOperationException(PinCodeConfirmArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("args", (Parcelable)Parcelable.class.cast(pinCodeConfirmArgs));
            }
        }

        return bundle;
    }

    @Override
    public String toString() {
        // Same shape as the other action's toString: the class name, the action id in parentheses,
        // then the args in braces.
        return "ActionPinCodeEnterFragmentToPinCodeConfirmFragment(actionId=" + this.getActionId() + "){" + "args=" + this.getArgs() + "}";
    }
}
