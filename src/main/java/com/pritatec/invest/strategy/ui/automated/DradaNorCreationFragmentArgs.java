/*
 * Holds a screen's navigation arguments as a map with one required, non-null entry under the key
 * "args", whose value is a DradaNorCreationArgs. An instance is read from a Bundle or a
 * SavedStateHandle, or put together with the nested Builder, and can be written back to either
 * container. Every public way to create an instance stores a non-null value under "args". So
 * fromBundle followed by toBundle gives back a Bundle with the same key. equals, hashCode and
 * toString each read that single entry through getArgs.
 */
package com.pritatec.invest.strategy.ui.automated;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class DradaNorCreationFragmentArgs implements NavArgs {

    private final HashMap arguments;

    private DradaNorCreationFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries rather than keeping the Builder's map, so calling setArgs on a Builder
     * after build leaves instances it already built unchanged.
     */
    private DradaNorCreationFragmentArgs(@NonNull HashMap argumentsMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static DradaNorCreationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DradaNorCreationFragmentArgs __result = new DradaNorCreationFragmentArgs();
        // a_2.A decides whether the key can be read. When it returns false the call fails with
        // IllegalArgumentException, since "args" has no default value.
        if (a_2.A(bundle, DradaNorCreationFragmentArgs.class, "args")) {
            // Both checks depend only on the declared class and not on the value. For a given
            // build this branch is therefore either always taken or always throws.
            if (Parcelable.class.isAssignableFrom(DradaNorCreationArgs.class) || Serializable.class.isAssignableFrom(DradaNorCreationArgs.class)) 
            {
                DradaNorCreationArgs args = (DradaNorCreationArgs) bundle.get("args");
                // A key that is present but holds null is rejected, with its own message.
                if (args == null) {
                    throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("args", args);
            } else {
                throw new UnsupportedOperationException(DradaNorCreationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static DradaNorCreationFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        DradaNorCreationFragmentArgs __result = new DradaNorCreationFragmentArgs();
        // Unlike fromBundle, this path never checks for Parcelable or Serializable. The unchecked
        // generic get casts straight to DradaNorCreationArgs on assignment.
        if (savedStateHandle.contains("args")) {
            DradaNorCreationArgs args = savedStateHandle.get("args");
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
    public DradaNorCreationArgs getArgs() {
        return (DradaNorCreationArgs) arguments.get("args");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("args")) {
            DradaNorCreationArgs args = (DradaNorCreationArgs) arguments.get("args");
            // Parcelable is tested first, so a type that implements both interfaces is written
            // with putParcelable. A null value also takes this branch, because Class.cast returns
            // null unchanged.
            if (Parcelable.class.isAssignableFrom(DradaNorCreationArgs.class) || args == null) {
                __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(DradaNorCreationArgs.class)) {
                __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(DradaNorCreationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("args")) {
            DradaNorCreationArgs args = (DradaNorCreationArgs) arguments.get("args");
            if (Parcelable.class.isAssignableFrom(DradaNorCreationArgs.class) || args == null) {
                __result.set("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(DradaNorCreationArgs.class)) {
                __result.set("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(DradaNorCreationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DradaNorCreationFragmentArgs that = (DradaNorCreationFragmentArgs) object;
        // Presence is compared before the value, because getArgs returns null both for a missing
        // key and for a null entry.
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
        // Starts at 1 and multiplies by 31. No args hashes to 31, and args whose hash is 5 give
        // 36, which stays consistent with equals comparing only args.
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DradaNorCreationFragmentArgs{"
                + "args=" + getArgs()
                + "}";
    }

    public static final class Builder {

        private final HashMap arguments;

        public Builder(@NonNull DradaNorCreationArgs args) {
            this.arguments = new HashMap();
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
        }

        public Builder(@NonNull DradaNorCreationFragmentArgs original) {
            // Copies the original's map, so setArgs here does not change the original instance.
            this.arguments = new HashMap(original.arguments);
        }

        @NonNull
        public DradaNorCreationFragmentArgs build() {
            DradaNorCreationFragmentArgs result = new DradaNorCreationFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setArgs(@NonNull DradaNorCreationArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public DradaNorCreationArgs getArgs() {
            return (DradaNorCreationArgs) arguments.get("args");
        }
    }
}
