/*
 * Holds one required navigation argument, a LanviLioConfirmationArgs value under the key "args",
 * and moves it between this object, a Bundle and a SavedStateHandle. The static factories read the
 * key and throw IllegalArgumentException when it is absent or maps to null. toBundle and
 * toSavedStateHandle write the value back under the same key, choosing Parcelable or Serializable
 * storage from the declared type. The nested Builder fills its own map, and build copies that map
 * into a new instance.
 */
package com.pritatec.etfs.ui.invest.buy.confirm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class LanviLioConfirmationFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value. "args" is the only key any method reads or writes, so
     * lookups, equality and hashing all go through that one entry.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private LanviLioConfirmationFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private LanviLioConfirmationFragmentArgs(HashMap argumentsMap) {
        // Copies the entries instead of keeping the caller's map, so later changes to a Builder's
        // map do not reach an instance it already built.
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static LanviLioConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LanviLioConfirmationFragmentArgs __result = new LanviLioConfirmationFragmentArgs();
        // checks that the bundle holds the "args" key
        if (a_2.A(bundle, LanviLioConfirmationFragmentArgs.class, "args")) {
            // The type test runs before the value is read. If LanviLioConfirmationArgs is neither
            // Parcelable nor Serializable, this throws UnsupportedOperationException even when the
            // key is present.
            if (!Parcelable.class.isAssignableFrom(LanviLioConfirmationArgs.class) && !Serializable.class.isAssignableFrom(LanviLioConfirmationArgs.class)) {
                throw new UnsupportedOperationException(LanviLioConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            LanviLioConfirmationArgs args;
            // Bundle.get returns the stored object untyped, so a value of another type stored
            // under "args" fails here with ClassCastException.
            args = (LanviLioConfirmationArgs) bundle.get("args");
            // A key that is present but maps to null is reported separately from a missing key;
            // both end in IllegalArgumentException.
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
    @NonNull
    public static LanviLioConfirmationFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        LanviLioConfirmationFragmentArgs __result = new LanviLioConfirmationFragmentArgs();
        // Unlike fromBundle, this path does not check for Parcelable or Serializable; it only
        // needs the key to be present in the handle.
        if (savedStateHandle.contains("args")) {
            LanviLioConfirmationArgs args;
            args = (LanviLioConfirmationArgs) savedStateHandle.get("args");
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
    @Nullable
    public LanviLioConfirmationArgs getArgs() {
        return (LanviLioConfirmationArgs) arguments.get("args");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("args")) {
            LanviLioConfirmationArgs args = (LanviLioConfirmationArgs) arguments.get("args");
            // The branch depends on the declared class, not the runtime object. A null value also
            // takes the Parcelable branch, because casting null to either interface succeeds. For
            // example, if LanviLioConfirmationArgs implements Parcelable, putParcelable stores it,
            // and fromBundle later finds it under the same "args" key.
            if (Parcelable.class.isAssignableFrom(LanviLioConfirmationArgs.class) || args == null) {
                __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(LanviLioConfirmationArgs.class)) {
                __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                // Reached only when the declared type implements neither interface, which is the
                // same condition fromBundle rejects, so writing and reading fail alike.
                throw new UnsupportedOperationException(LanviLioConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("args")) {
            LanviLioConfirmationArgs args = (LanviLioConfirmationArgs) arguments.get("args");
            if (Parcelable.class.isAssignableFrom(LanviLioConfirmationArgs.class) || args == null) {
                __result.set("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(LanviLioConfirmationArgs.class)) {
                __result.set("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(LanviLioConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        LanviLioConfirmationFragmentArgs that = (LanviLioConfirmationFragmentArgs) object;
        // Key presence is compared before the values. An entry holding null is therefore not equal
        // to a missing entry, even though getArgs returns null for both.
        if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // Only the single value feeds the hash, matching what equals compares. A value whose
        // hashCode is 7 gives 31 * 1 + 7 = 38, and a null value gives 31.
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "LanviLioConfirmationFragmentArgs{"
                + "args=" + getArgs()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull LanviLioConfirmationFragmentArgs original) {
            // Copies the entries of an existing instance, so setArgs here leaves that instance
            // unchanged; the value object itself is shared, not cloned.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull LanviLioConfirmationArgs args) {
            // @NonNull is not enforced at run time, so this check is what keeps null out of the
            // map.
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
        }

        @NonNull
        public LanviLioConfirmationFragmentArgs build() {
            // The private constructor copies this map, so calling setArgs again on the same
            // Builder does not alter an instance already returned.
            LanviLioConfirmationFragmentArgs result = new LanviLioConfirmationFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setArgs(@NonNull LanviLioConfirmationArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public LanviLioConfirmationArgs getArgs() {
            return (LanviLioConfirmationArgs) arguments.get("args");
        }
    }
}
