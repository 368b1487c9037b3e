/*
 * Stores the required "args" argument of type JalneVoArgs in a single-entry map and converts it to
 * and from a Bundle and a SavedStateHandle. Reading fails with IllegalArgumentException when the
 * key is missing or holds null. Writing puts the value under "args" as a Parcelable or
 * Serializable, depending on the declared type. Instances come only from the two static factories
 * or from Builder.build, and each of those paths stores a non-null value.
 */
package com.pritatec.etfs.ui.invest.sell;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class JalneVoFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. Every member uses only "args", and the map is raw, so each read
     * casts to JalneVoArgs.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private JalneVoFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private JalneVoFragmentArgs(HashMap argumentsMap) {
        // Takes a copy of the Builder's entries, which keeps the built instance independent of
        // further setArgs calls on that Builder.
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static JalneVoFragmentArgs fromBundle(@NonNull Bundle bundle) {
        JalneVoFragmentArgs __result = new JalneVoFragmentArgs();
        // checks that the bundle holds the "args" key
        if (a_2.A(bundle, JalneVoFragmentArgs.class, "args")) {
            // Fails before reading when JalneVoArgs can be stored neither way. toBundle applies
            // the same rule, so a value this class can read can also be written back.
            if (!Parcelable.class.isAssignableFrom(JalneVoArgs.class) && !Serializable.class.isAssignableFrom(JalneVoArgs.class)) {
                throw new UnsupportedOperationException(JalneVoArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            JalneVoArgs args;
            args = (JalneVoArgs) bundle.get("args");
            // Both this null check and the missing-key branch below throw
            // IllegalArgumentException. Their messages differ, which tells a caller whether the
            // key was absent or empty.
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("args", args);
        } else {
            // No fallback value exists, so an absent key never produces an instance with an empty
            // map.
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static JalneVoFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        JalneVoFragmentArgs __result = new JalneVoFragmentArgs();
        // Only key presence is checked here. The declared-type test from fromBundle is not
        // repeated on this path.
        if (savedStateHandle.contains("args")) {
            JalneVoArgs args;
            args = (JalneVoArgs) savedStateHandle.get("args");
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
    public JalneVoArgs getArgs() {
        // Returns null only if the map lacks "args", which no shown creation path allows.
        return (JalneVoArgs) arguments.get("args");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("args")) {
            JalneVoArgs args = (JalneVoArgs) arguments.get("args");
            // Chooses the storage call from the declared class. Casting a null value to Parcelable
            // succeeds, so null goes through putParcelable. For a Serializable-only JalneVoArgs,
            // the first test fails and the next branch calls putSerializable.
            if (Parcelable.class.isAssignableFrom(JalneVoArgs.class) || args == null) {
                __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(JalneVoArgs.class)) {
                __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                // Only reachable when the declared class implements neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(JalneVoArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // If the map has no "args" entry, the Bundle comes back empty, and passing it to
        // fromBundle would throw.
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("args")) {
            JalneVoArgs args = (JalneVoArgs) arguments.get("args");
            if (Parcelable.class.isAssignableFrom(JalneVoArgs.class) || args == null) {
                __result.set("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(JalneVoArgs.class)) {
                __result.set("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(JalneVoArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        JalneVoFragmentArgs that = (JalneVoFragmentArgs) object;
        // Compares key presence first, so a map holding "args" mapped to null does not equal an
        // empty map.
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
        // Consistent with equals: equal values give equal hashes. A value hashing to 0 yields 31,
        // the same as a null value.
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "JalneVoFragmentArgs{"
                + "args=" + getArgs()
                + "}";
    }

    public static final class Builder {
        /**
         * A separate map from the outer instance's. Builder edits stay local until build copies
         * them.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull JalneVoFragmentArgs original) {
            // Seeds this Builder from an existing instance by copying its entries; the original's
            // map is not touched afterward.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull JalneVoArgs args) {
            // Guards the rule that the stored value is never null, which the @NonNull annotation
            // alone does not enforce at run time.
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
        }

        @NonNull
        public JalneVoFragmentArgs build() {
            // Each call produces a fresh instance with its own copy of the current entries.
            JalneVoFragmentArgs result = new JalneVoFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setArgs(@NonNull JalneVoArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            // Overwrites any earlier value, and returning this lets calls be chained before build.
            this.arguments.put("args", args);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public JalneVoArgs getArgs() {
            return (JalneVoArgs) arguments.get("args");
        }
    }
}
