/*
 * Holds the single navigation argument "args", a SuitabilityResultArgs, in a private map and
 * converts it to and from a Bundle and a SavedStateHandle. Instances come only from fromBundle,
 * fromSavedStateHandle or Builder.build, and each of these requires a non-null value. The
 * conversion methods choose Parcelable or Serializable storage from the argument's class. equals,
 * hashCode and toString read the value back through getArgs.
 */
package com.pritatec.suitability.ui.result;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class SuitabilityResultFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; "args" is the only key written, and every instance handed
     * out by the factories or the Builder carries it with a non-null value.
     */
    private final HashMap arguments = new HashMap();

    private SuitabilityResultFragmentArgs() {
    }

    private SuitabilityResultFragmentArgs(@NonNull HashMap argumentsMap) {
        // Copies the entries, so later changes to the Builder's map do not reach this instance;
        // the SuitabilityResultArgs value itself is shared.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static SuitabilityResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SuitabilityResultFragmentArgs __result = new SuitabilityResultFragmentArgs();
        // If this check on the bundle fails, the argument counts as missing, and because there is
        // no default the call throws.
        if (a_2.A(bundle, SuitabilityResultFragmentArgs.class, "args")) {
            // The type check comes before the read, so a class that is neither Parcelable nor
            // Serializable fails with UnsupportedOperationException even when the key is present.
            if (!Parcelable.class.isAssignableFrom(SuitabilityResultArgs.class) && !Serializable.class.isAssignableFrom(SuitabilityResultArgs.class)) {
                throw new UnsupportedOperationException(SuitabilityResultArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            SuitabilityResultArgs args = (SuitabilityResultArgs) bundle.get("args");
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("args", args);
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SuitabilityResultFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        SuitabilityResultFragmentArgs __result = new SuitabilityResultFragmentArgs();
        // Unlike fromBundle, no Parcelable or Serializable check is made here; only key presence
        // and non-null are enforced, and a value of the wrong type fails at the cast with
        // ClassCastException.
        if (savedStateHandle.contains("args")) {
            SuitabilityResultArgs args = (SuitabilityResultArgs) savedStateHandle.get("args");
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
    public SuitabilityResultArgs getArgs() {
        // Returns null only if the key is missing, which the factories and the Builder never
        // allow.
        return (SuitabilityResultArgs) arguments.get("args");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // With the key absent, the Bundle is returned empty.
        if (arguments.containsKey("args")) {
            SuitabilityResultArgs args = (SuitabilityResultArgs) arguments.get("args");
            // The Parcelable branch also takes a null value, so null is stored with putParcelable;
            // Serializable is used only when the class is not Parcelable.
            if (Parcelable.class.isAssignableFrom(SuitabilityResultArgs.class) || args == null) {
                __result.putParcelable("args", Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(SuitabilityResultArgs.class)) {
                __result.putSerializable("args", Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(SuitabilityResultArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("args")) {
            SuitabilityResultArgs args = (SuitabilityResultArgs) arguments.get("args");
            // Same type choice as toBundle, but it writes into a new SavedStateHandle.
            if (Parcelable.class.isAssignableFrom(SuitabilityResultArgs.class) || args == null) {
                __result.set("args", Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(SuitabilityResultArgs.class)) {
                __result.set("args", Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(SuitabilityResultArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        SuitabilityResultFragmentArgs that = (SuitabilityResultFragmentArgs) object;
        // Key presence is compared first because a missing key and a stored null both make getArgs
        // return null.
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
        // Starts from 1, so a null value hashes to 31 and a value hashing to 7 gives 31 + 7 = 38;
        // this agrees with equals, which also compares only that value.
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SuitabilityResultFragmentArgs{" +
                "args=" + getArgs() +
                "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's map, so setArgs on this builder leaves the original instance
         * unchanged.
         */
        public Builder(@NonNull SuitabilityResultFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull SuitabilityResultArgs args) {
            // The @NonNull annotation is not enforced at run time, so this check is what rejects
            // null.
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
        }

        @NonNull
        public SuitabilityResultFragmentArgs build() {
            // Each build call gets its own copy of the map, so several independent instances can
            // be built from one builder.
            SuitabilityResultFragmentArgs result = new SuitabilityResultFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setArgs(@NonNull SuitabilityResultArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public SuitabilityResultArgs getArgs() {
            return (SuitabilityResultArgs) arguments.get("args");
        }
    }
}
