/*
 * Holds the single required BiometryArgs passed to the biometry-activate screen and converts it
 * between a HashMap, a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle read the
 * "args" entry and reject a missing or null value. toBundle and toSavedStateHandle write it back,
 * choosing Parcelable or Serializable storage by the declared type. The nested Builder collects
 * the entry in its own map, which build copies into a new instance.
 */
package com.pritatec.core.ui.login.setup.biometry.activate;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.pritatec.core.ui.login.setup.biometry.BiometryArgs;

import java.io.Serializable;
import java.util.HashMap;

public class BiometryActivateFragmentArgs implements NavArgs {

    private final HashMap arguments;

    /**
     * Builder.build calls this to hand over its map, and the private constructor below copies the
     * entries.
     */
    public BiometryActivateFragmentArgs(HashMap map, int i) {
        this(map);
    }

    /**
     * Starts with an empty map; the static factory methods fill it after their checks pass.
     */
    private BiometryActivateFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * putAll copies the entries, so later puts on the caller's map do not reach this instance,
     * although the BiometryArgs object itself is shared.
     */
    private BiometryActivateFragmentArgs(HashMap map) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.putAll(map);
    }

    public static BiometryActivateFragmentArgs fromBundle(Bundle bundle) {
        BiometryActivateFragmentArgs arguments = new BiometryActivateFragmentArgs();
        // A false result from a_2.A ends in the missing-argument error, and the code below relies
        // on the bundle holding an "args" entry.
        if (!com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, BiometryActivateFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        // The check looks only at the declared class, so it gives the same answer on every call.
        if (!Parcelable.class.isAssignableFrom(BiometryArgs.class) && !Serializable.class.isAssignableFrom(BiometryArgs.class)) {
            throw new UnsupportedOperationException(BiometryArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Bundle.get returns null both for a stored null and for a wrong key, and either case is
        // rejected just below.
        BiometryArgs biometryArgs = (BiometryArgs) bundle.get("args");
        if (biometryArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        arguments.arguments.put("args", biometryArgs);
        return arguments;
    }

    public static BiometryActivateFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BiometryActivateFragmentArgs arguments = new BiometryActivateFragmentArgs();
        // Unlike fromBundle, presence is tested with SavedStateHandle.contains, and no Parcelable
        // or Serializable check is made before reading.
        if (!savedStateHandle.contains("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        BiometryArgs biometryArgs = (BiometryArgs) savedStateHandle.get("args");
        if (biometryArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        arguments.arguments.put("args", biometryArgs);
        return arguments;
    }

    /**
     * Returns the internal map itself, not a copy, so changing the result changes this instance.
     * Builder only copies from it.
     */
    public static HashMap getArgumentsMap(BiometryActivateFragmentArgs biometryActivateFragmentArgs) {
        return biometryActivateFragmentArgs.arguments;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BiometryActivateFragmentArgs that = (BiometryActivateFragmentArgs) object;
        if (this.arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        // Instances are equal when both hold or both lack "args" and the held values are equal, or
        // both are null.
        return getArgs() != null ? getArgs().equals(that.getArgs()) : that.getArgs() == null;
    }

    @SuppressWarnings("unchecked")
    public BiometryArgs getArgs() {
        return (BiometryArgs) this.arguments.get("args");
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With args absent or null the result is 31 * 1 + 0 = 31. Otherwise it is 31 plus the args
        // hash.
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("args")) {
            BiometryArgs biometryArgs = (BiometryArgs) this.arguments.get("args");
            // As in the navigation action, the declared type decides, and a null value takes the
            // Parcelable path.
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
    public SavedStateHandle toSavedStateHandle() {
        // Each call returns a fresh handle holding "args" only when the map has that key, so an
        // empty map yields an empty handle.
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            BiometryArgs biometryArgs = (BiometryArgs) this.arguments.get("args");
            if (Parcelable.class.isAssignableFrom(BiometryArgs.class) || biometryArgs == null) {
                __result.set("args", (Parcelable) Parcelable.class.cast(biometryArgs));
            } else {
                if (Serializable.class.isAssignableFrom(BiometryArgs.class)) {
                    __result.set("args", (Serializable) Serializable.class.cast(biometryArgs));
                } else {
                    throw new UnsupportedOperationException(BiometryArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
        }
        return __result;
    }

    @Override
    public String toString() {
        return "BiometryActivateFragmentArgs{"
                + "args=" + getArgs()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Seeds the builder with a copy of an existing instance's entries, so setArgs here leaves
         * that instance unchanged.
         */
        public Builder(BiometryActivateFragmentArgs biometryActivateFragmentArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(BiometryActivateFragmentArgs.getArgumentsMap(biometryActivateFragmentArgs));
        }

        public Builder(BiometryArgs args) {
            this.arguments = new HashMap();
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
        }

        public BiometryActivateFragmentArgs build() {
            // The constructor copies the builder's map, so calling setArgs after build does not
            // alter an instance already returned.
            BiometryActivateFragmentArgs result = new BiometryActivateFragmentArgs(this.arguments, 0);
            return result;
        }

        @SuppressWarnings("unchecked")
        public BiometryArgs getArgs() {
            return (BiometryArgs) this.arguments.get("args");
        }

        /**
         * Nulls are refused here just as in the constructor, which keeps the builder's entry
         * non-null after this call.
         */
        public Builder setArgs(BiometryArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
            return this;
        }
    }
}
