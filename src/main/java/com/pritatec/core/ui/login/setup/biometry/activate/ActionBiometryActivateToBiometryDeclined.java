/*
 * Describes one navigation action, from the biometry-activate screen to the biometry-declined
 * screen, carrying a single non-null BiometryArgs under the key "args". The constructor stores
 * that value in a map. getArguments turns the map into a Bundle for the navigation framework,
 * picking Parcelable or Serializable storage by the declared type of BiometryArgs. equals,
 * hashCode and toString all read the same entry through getArgs.
 */
package com.pritatec.core.ui.login.setup.biometry.activate;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.core.R;
import com.pritatec.core.ui.login.setup.biometry.BiometryArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionBiometryActivateToBiometryDeclined implements NavDirections {

    /**
     * The constructor writes the one entry "args"; every other method here reads it back by that
     * same key.
     */
    public final HashMap arguments;

    public ActionBiometryActivateToBiometryDeclined(BiometryArgs args) {
        this.arguments = new HashMap();
        // Null is refused before anything is stored, so the entry starts out non-null.
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("args", args);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionBiometryActivateToBiometryDeclined that = (ActionBiometryActivateToBiometryDeclined) object;
        if (this.arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        // The action id is fixed for this class, so two instances of it can differ only in their
        // stored args.
        return getArgs() != null ? getArgs().equals(that.getArgs()) : that.getArgs() == null;
    }

    @Override
    public int getActionId() {
        return R.id.action_biometry_activate_fragment_to_biometry_declined_fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("args")) {
            BiometryArgs biometryArgs = (BiometryArgs) this.arguments.get("args");
            // The branch depends on the declared class, not on the instance, so the same storage
            // kind is chosen on every call. The null test sends a null value down the Parcelable
            // path, because casting null succeeds for any type.
            if (Parcelable.class.isAssignableFrom(BiometryArgs.class) || biometryArgs == null) {
                __result.putParcelable("args", (Parcelable) Parcelable.class.cast(biometryArgs));
            } else {
                if (Serializable.class.isAssignableFrom(BiometryArgs.class)) {
                    __result.putSerializable("args", (Serializable) Serializable.class.cast(biometryArgs));
                } else {
                    throw new UnsupportedOperationException(BiometryArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public BiometryArgs getArgs() {
        return (BiometryArgs) this.arguments.get("args");
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With result starting at 1 this gives 31 * (31 + argsHash) + actionId, so null args hash
        // to 961 + actionId.
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionBiometryActivateFragmentToBiometryDeclinedFragment(actionId="
                + getActionId() + "){"
                + "args=" + getArgs()
                + "}";
    }
}
