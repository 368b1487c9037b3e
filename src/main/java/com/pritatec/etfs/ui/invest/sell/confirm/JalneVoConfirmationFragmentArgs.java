/*
 * Carries one required JalneVoConfirmationArgs value under the key "args" and converts it between
 * this object, a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle reject a
 * missing key or a null value with IllegalArgumentException and otherwise store the value.
 * toBundle and toSavedStateHandle write it back under the same key, as a Parcelable or a
 * Serializable depending on the declared type. The nested Builder accumulates the value in its own
 * map, and build hands a copy to a new instance, so instances and builders never share a map.
 */
package com.pritatec.etfs.ui.invest.sell.confirm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class JalneVoConfirmationFragmentArgs implements NavArgs {
    /**
     * Single-entry map keyed by "args". equals, hashCode, toString and both writers all read only
     * that entry.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private JalneVoConfirmationFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private JalneVoConfirmationFragmentArgs(HashMap argumentsMap) {
        // putAll copies the entries, so the new instance owns its map, while the
        // JalneVoConfirmationArgs object inside is the same reference the Builder held.
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static JalneVoConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        JalneVoConfirmationFragmentArgs __result = new JalneVoConfirmationFragmentArgs();
        // checks that the bundle holds the "args" key
        if (a_2.A(bundle, JalneVoConfirmationFragmentArgs.class, "args")) {
            // Checked up front so that a declared type that cannot be stored either way fails with
            // UnsupportedOperationException rather than further in.
            if (!Parcelable.class.isAssignableFrom(JalneVoConfirmationArgs.class) && !Serializable.class.isAssignableFrom(JalneVoConfirmationArgs.class)) {
                throw new UnsupportedOperationException(JalneVoConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            JalneVoConfirmationArgs args;
            // The untyped Bundle.get result is cast here, so a value of another class under "args"
            // throws ClassCastException.
            args = (JalneVoConfirmationArgs) bundle.get("args");
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("args", args);
        } else {
            // The argument has no default, so a missing key is an error and not an empty instance.
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static JalneVoConfirmationFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        JalneVoConfirmationFragmentArgs __result = new JalneVoConfirmationFragmentArgs();
        // This path relies only on the handle containing the key; it does not repeat fromBundle's
        // Parcelable/Serializable test.
        if (savedStateHandle.contains("args")) {
            JalneVoConfirmationArgs args;
            args = (JalneVoConfirmationArgs) savedStateHandle.get("args");
            // A stored null is rejected just as in fromBundle, which keeps the non-null rule for
            // every instance.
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
    public JalneVoConfirmationArgs getArgs() {
        // Unchecked cast from the raw map. In practice this is non-null, because every creation
        // path stores a value.
        return (JalneVoConfirmationArgs) arguments.get("args");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("args")) {
            JalneVoConfirmationArgs args = (JalneVoConfirmationArgs) arguments.get("args");
            // The test uses the declared class, and a null value also takes this branch because
            // casting null always succeeds. For example, a JalneVoConfirmationArgs that is
            // Serializable but not Parcelable skips this branch and goes to putSerializable.
            if (Parcelable.class.isAssignableFrom(JalneVoConfirmationArgs.class) || args == null) {
                __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(JalneVoConfirmationArgs.class)) {
                __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(JalneVoConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("args")) {
            JalneVoConfirmationArgs args = (JalneVoConfirmationArgs) arguments.get("args");
            // Uses the same branch rule as toBundle, storing under "args", the key
            // fromSavedStateHandle checks.
            if (Parcelable.class.isAssignableFrom(JalneVoConfirmationArgs.class) || args == null) {
                __result.set("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(JalneVoConfirmationArgs.class)) {
                __result.set("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(JalneVoConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        JalneVoConfirmationFragmentArgs that = (JalneVoConfirmationFragmentArgs) object;
        // Presence of the key is compared before the values, so a missing entry and an entry
        // mapped to null count as different.
        if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        // Null-safe value comparison: two null values are equal; otherwise this value's equals
        // decides.
        if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // Hashes the one value that equals compares. A value with hashCode 10 gives 31 * 1 + 10 =
        // 41, and a null value gives 31.
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "JalneVoConfirmationFragmentArgs{"
                + "args=" + getArgs()
                + "}";
    }

    public static final class Builder {
        /**
         * The Builder's own map, kept apart from any instance it copied from or has built.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull JalneVoConfirmationFragmentArgs original) {
            // Copies the existing instance's entries, so later setArgs calls here leave that
            // instance as it was.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull JalneVoConfirmationArgs args) {
            // Run-time guard behind the @NonNull annotation, keeping null out of the map from the
            // start.
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
        }

        @NonNull
        public JalneVoConfirmationFragmentArgs build() {
            // The constructor copies this map, so the returned instance does not change if the
            // Builder is modified afterward.
            JalneVoConfirmationFragmentArgs result = new JalneVoConfirmationFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setArgs(@NonNull JalneVoConfirmationArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            // Replaces any value set before, and returns the same Builder so calls can be chained
            // ahead of build.
            this.arguments.put("args", args);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public JalneVoConfirmationArgs getArgs() {
            return (JalneVoConfirmationArgs) arguments.get("args");
        }
    }
}
