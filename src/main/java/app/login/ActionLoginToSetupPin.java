/*
 * Navigation action from the login screen to the PIN setup screen, carrying one PinCodeEnterArgs
 * value under the key "args". The constructor stores it, getArgs casts it back out, and
 * getArguments converts it to a Bundle entry, preferring Parcelable and falling back to
 * Serializable. equals, hashCode and toString are all built from that single map entry, so actions
 * holding equal arguments are interchangeable as map keys.
 */
package app.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import runtime.HashCombiner;

import com.pritatec.core.ui.login.setup.pincode.PinCodeEnterArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionLoginToSetupPin implements NavDirections {
    /**
     * Raw map keyed by argument name; "args" is always put by the constructor, even with a null
     * value.
     */
    public final HashMap arguments = new HashMap();

    public ActionLoginToSetupPin(PinCodeEnterArgs pinCodeEnterArgs) {
        this.arguments.put("args", pinCodeEnterArgs);
    }

    @Override
    public int getActionId() {
        return R.id.actionLoginFragmentToSetupPinFragment;
    }

    public PinCodeEnterArgs getArgs() {
        return (PinCodeEnterArgs) this.arguments.get("args");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionLoginToSetupPin actionLoginToSetupPin = (ActionLoginToSetupPin) obj;
        if (this.arguments.containsKey("args") != actionLoginToSetupPin.arguments.containsKey("args")) {
            return false;
        }
        // Null-safe comparison: both null counts as equal, one null as different.
        return getArgs() != null ? getArgs().equals(actionLoginToSetupPin.getArgs()) : actionLoginToSetupPin.getArgs() == null;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            PinCodeEnterArgs pinCodeEnterArgs = (PinCodeEnterArgs) this.arguments.get("args");
            // A Parcelable class, or a null value, is stored with putParcelable below; a non-null
            // value of a non-Parcelable class must be Serializable or an exception is thrown.
            if (!Parcelable.class.isAssignableFrom(PinCodeEnterArgs.class) && pinCodeEnterArgs != null) {
                if (Serializable.class.isAssignableFrom(PinCodeEnterArgs.class)) {
                    bundle.putSerializable("args", (Serializable) Serializable.class.cast(pinCodeEnterArgs));
                } else {
                    throw new UnsupportedOperationException(PinCodeEnterArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(pinCodeEnterArgs));
            }
        }
        return bundle;
    }

    public int hashCode() {
        // The action id is a fixed resource id, so equal objects always feed identical inputs and
        // get identical hashes.
        return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.actionLoginFragmentToSetupPinFragment);
    }

    public String toString() {
        return "ActionLoginFragmentToSetupPinFragment(actionId=" + R.id.actionLoginFragmentToSetupPinFragment + "){args=" + getArgs() + "}";
    }
}
