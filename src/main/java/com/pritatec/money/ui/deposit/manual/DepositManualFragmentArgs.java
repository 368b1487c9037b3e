/*
 * Holds the one required navigation argument of the manual deposit screen, a DepositManualArgs
 * stored under "args", and converts it to and from a Bundle or a SavedStateHandle. fromBundle,
 * fromSavedStateHandle and both Builder constructors refuse a missing or null value, so every
 * instance carries a non-null args. When the value is written out, Parcelable storage is preferred
 * over Serializable, based on the interfaces DepositManualArgs declares. Equality and the hash
 * code look only at the "args" entry.
 */
package com.pritatec.money.ui.deposit.manual;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class DepositManualFragmentArgs implements NavArgs {
    /**
     * Argument map; "args" is the only key ever put into it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private DepositManualFragmentArgs() {
    }

    /**
     * Takes a copy of the builder's map, so the built instance is isolated from later builder
     * changes.
     */
    private DepositManualFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static DepositManualFragmentArgs fromBundle(Bundle bundle) {
        DepositManualFragmentArgs __result = new DepositManualFragmentArgs();
        // The value is read only if the a_2.A check passes; otherwise an IllegalArgumentException
        // reports the required argument as missing.
        if (a_2.A(bundle, DepositManualFragmentArgs.class, "args")) {
            // This interface check runs before reading and throws UnsupportedOperationException
            // when DepositManualArgs is neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(DepositManualArgs.class) && !Serializable.class.isAssignableFrom(DepositManualArgs.class)) {
                throw new UnsupportedOperationException(DepositManualArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            DepositManualArgs args = (DepositManualArgs) bundle.get("args");
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("args", args);
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static DepositManualFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        DepositManualFragmentArgs __result = new DepositManualFragmentArgs();
        // Skips the interface check that fromBundle performs; a missing key and a null value both
        // throw IllegalArgumentException.
        if (savedStateHandle.contains("args")) {
            DepositManualArgs args = (DepositManualArgs) savedStateHandle.get("args");
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("args", args);
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Non-null for any instance produced by the factory methods or the Builder.
     */
    @SuppressWarnings("unchecked")
    public DepositManualArgs getArgs() {
        return (DepositManualArgs) arguments.get("args");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // An instance without "args" yields an empty Bundle instead of an exception.
        if (arguments.containsKey("args")) {
            DepositManualArgs args = (DepositManualArgs) arguments.get("args");
            // A null value goes through putParcelable, and a type that implements both interfaces
            // is stored as Parcelable because that test comes first.
            if (Parcelable.class.isAssignableFrom(DepositManualArgs.class) || args == null) {
                __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(DepositManualArgs.class)) {
                __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(DepositManualArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("args")) {
            DepositManualArgs args = (DepositManualArgs) arguments.get("args");
            // Mirrors toBundle's choice of storage and throws UnsupportedOperationException when
            // neither interface applies.
            if (Parcelable.class.isAssignableFrom(DepositManualArgs.class) || args == null) {
                __result.set("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(DepositManualArgs.class)) {
                __result.set("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(DepositManualArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DepositManualFragmentArgs that = (DepositManualFragmentArgs) object;
        // If only one object has the key, they are unequal, and their values are not compared.
        if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With an args hash code of 7 the result is 31 + 7 = 38, and a null args contributes 0,
        // giving 31.
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DepositManualFragmentArgs{"
                + "args=" + getArgs()
                + "}";
    }

    /**
     * Builder whose constructors and setArgs all reject null, so build never yields an instance
     * that lacks args.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(DepositManualFragmentArgs original) {
            // Copies the entries from the given instance, so later setArgs calls here do not
            // modify the original.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(DepositManualArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
        }

        /**
         * Each call returns a new instance with its own copy of the map, so one builder can
         * produce several instances.
         */
        public DepositManualFragmentArgs build() {
            DepositManualFragmentArgs result = new DepositManualFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public Builder setArgs(DepositManualArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
            return this;
        }

        @SuppressWarnings("unchecked")
        public DepositManualArgs getArgs() {
            return (DepositManualArgs) arguments.get("args");
        }
    }
}
