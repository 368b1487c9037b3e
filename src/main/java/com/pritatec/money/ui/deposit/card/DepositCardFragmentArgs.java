/*
 * Carries the single required navigation argument of the deposit card screen, a DepositCardArgs
 * stored under the key "args". Instances come from fromBundle, fromSavedStateHandle or the
 * Builder, and each of these paths rejects a missing or null value, so every instance holds a
 * non-null args. toBundle and toSavedStateHandle write the value back under the same key, choosing
 * Parcelable or Serializable storage by the interfaces the class declares. equals and hashCode
 * depend only on that one entry.
 */
package com.pritatec.money.ui.deposit.card;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class DepositCardFragmentArgs implements NavArgs {
    /**
     * Backing map keyed by argument name; "args" is the only key ever stored in it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private DepositCardFragmentArgs() {
    }

    /**
     * Copies the builder's map, so later Builder.setArgs calls do not change an instance that was
     * already built.
     */
    private DepositCardFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static DepositCardFragmentArgs fromBundle(Bundle bundle) {
        DepositCardFragmentArgs __result = new DepositCardFragmentArgs();
        // The value is read only when the a_2.A check passes; otherwise the argument counts as
        // missing and an IllegalArgumentException is thrown.
        if (a_2.A(bundle, DepositCardFragmentArgs.class, "args")) {
            // Throws UnsupportedOperationException when DepositCardArgs implements neither
            // Parcelable nor Serializable, and this check runs before any value is read.
            if (!Parcelable.class.isAssignableFrom(DepositCardArgs.class) && !Serializable.class.isAssignableFrom(DepositCardArgs.class)) {
                throw new UnsupportedOperationException(DepositCardArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            DepositCardArgs args = (DepositCardArgs) bundle.get("args");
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
    public static DepositCardFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        DepositCardFragmentArgs __result = new DepositCardFragmentArgs();
        // Unlike fromBundle, this path does not apply the Parcelable or Serializable rule; it only
        // requires the key to be present with a non-null value.
        if (savedStateHandle.contains("args")) {
            DepositCardArgs args = (DepositCardArgs) savedStateHandle.get("args");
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
     * Returns the stored value, which is never null for instances made through the public
     * factories or the Builder.
     */
    @SuppressWarnings("unchecked")
    public DepositCardArgs getArgs() {
        return (DepositCardArgs) arguments.get("args");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // If there is no "args" entry, the method returns an empty bundle instead of failing.
        if (arguments.containsKey("args")) {
            DepositCardArgs args = (DepositCardArgs) arguments.get("args");
            // Parcelable is tested first and a null value also goes through putParcelable, so a
            // class that implements both interfaces is written as Parcelable.
            if (Parcelable.class.isAssignableFrom(DepositCardArgs.class) || args == null) {
                __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(DepositCardArgs.class)) {
                __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(DepositCardArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("args")) {
            DepositCardArgs args = (DepositCardArgs) arguments.get("args");
            // Makes the same storage choice as toBundle: Parcelable first, then Serializable, and
            // otherwise UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(DepositCardArgs.class) || args == null) {
                __result.set("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(DepositCardArgs.class)) {
                __result.set("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(DepositCardArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        DepositCardFragmentArgs that = (DepositCardFragmentArgs) object;
        // Key presence must match before the values are compared, so two instances that both lack
        // the key are equal.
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
        // The hash starts from 1, so args with hash code 5 gives 31 * 1 + 5 = 36, and a null args
        // gives 31.
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DepositCardFragmentArgs{"
                + "args=" + getArgs()
                + "}";
    }

    /**
     * Mutable builder; each constructor and setArgs ensures the map holds a non-null args before
     * build is called.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(DepositCardFragmentArgs original) {
            // Copies the original's entries, so edits made here leave the original instance
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(DepositCardArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
        }

        /**
         * build can be called repeatedly, and each call makes a fresh instance with its own copy
         * of the map.
         */
        public DepositCardFragmentArgs build() {
            DepositCardFragmentArgs result = new DepositCardFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public Builder setArgs(DepositCardArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
            return this;
        }

        @SuppressWarnings("unchecked")
        public DepositCardArgs getArgs() {
            return (DepositCardArgs) arguments.get("args");
        }
    }
}
