/*
 * Holds the one required navigation argument, a WelnoNoArgs stored under the key "args", and
 * converts it to and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle
 * check that the key is present and its value is non-null, then store the value in a private map.
 * getArgs reads it back, and toBundle and toSavedStateHandle write it out as a Parcelable or a
 * Serializable, depending on which interface WelnoNoArgs implements. The instance has no setters,
 * so a changed copy is made through Builder, which copies the map and builds a new instance.
 */
package com.pritatec.dynamic.forms.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class WelnoNoFragmentArgs implements NavArgs {
    @SuppressWarnings("arguments")
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two factory methods, which fill the map after construction.
     */
    private WelnoNoFragmentArgs() {
    }

    @SuppressWarnings("arguments")
    private WelnoNoFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static WelnoNoFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WelnoNoFragmentArgs __result = new WelnoNoFragmentArgs();
        // Only a true result from this check leads to reading the value; on false the argument
        // counts as missing and there is no default to fall back on.
        if (com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, WelnoNoFragmentArgs.class, "args")) {
            // The type check runs before the value is read. A WelnoNoArgs that is neither
            // Parcelable nor Serializable fails here even when the bundle holds a value.
            if (!Parcelable.class.isAssignableFrom(WelnoNoArgs.class) && !Serializable.class.isAssignableFrom(WelnoNoArgs.class)) {
                throw new UnsupportedOperationException(WelnoNoArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            WelnoNoArgs args;
            // The cast fails with ClassCastException if the bundle holds an object of another type
            // under "args".
            args = (WelnoNoArgs) bundle.get("args");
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
    public static WelnoNoFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        WelnoNoFragmentArgs __result = new WelnoNoFragmentArgs();
        if (savedStateHandle.contains("args")) {
            WelnoNoArgs args;
            // contains only proves the key exists, so a key mapped to null passes it and is
            // rejected just below.
            args = savedStateHandle.get("args");
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("args", args);
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings({"unchecked", "TryFinallyCanBeTryWithResources"})
    @NonNull
    public WelnoNoArgs getArgs() {
        // Never null for instances from the factories or Builder, since each of them stores a
        // non-null value.
        return (WelnoNoArgs) arguments.get("args");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // An instance without the key would give an empty Bundle; the factories and Builder always
        // set it.
        if (arguments.containsKey("args")) {
            WelnoNoArgs args = (WelnoNoArgs) arguments.get("args");
            // Parcelable wins when WelnoNoArgs implements both interfaces, so a type with
            // both is always stored via putParcelable.
            if (Parcelable.class.isAssignableFrom(WelnoNoArgs.class) || args == null) {
                // When args is null, Parcelable.class.cast returns null, so a null entry is stored
                // through putParcelable.
                __result.putParcelable("args", Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(WelnoNoArgs.class)) {
                __result.putSerializable("args", Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(WelnoNoArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Uses the same branch order as toBundle, but set keeps the object in the handle rather
        // than in a Bundle.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("args")) {
            WelnoNoArgs args = (WelnoNoArgs) arguments.get("args");
            if (Parcelable.class.isAssignableFrom(WelnoNoArgs.class) || args == null) {
                __result.set("args", Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(WelnoNoArgs.class)) {
                __result.set("args", Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(WelnoNoArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // getClass rather than instanceof, so an instance of a subclass is never equal to one of
        // this class.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WelnoNoFragmentArgs that = (WelnoNoFragmentArgs) object;
        if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        // Two instances that both lack the key are equal, because both getArgs calls return null.
        return getArgs() != null ? getArgs().equals(that.getArgs()) : that.getArgs() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Mixes in the value's hash exactly as equals compares it; for example a value hashing to
        // 7 gives 31 * 1 + 7 = 38, and null gives 31.
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WelnoNoFragmentArgs{"
                + "args=" + getArgs()
                + "}";
    }

    /**
     * Mutable helper for making a new instance: seed it from an existing one or from a value,
     * change args with setArgs, then call build.
     */
    public static final class Builder {
        @SuppressWarnings("arguments")
        private final HashMap arguments = new HashMap();

        public Builder(WelnoNoFragmentArgs original) {
            // Copies entries, not the map, so setArgs on this builder does not reach the original
            // instance.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull WelnoNoArgs args) {
            // Same non-null rule as the factories, so the builder's map never holds a null value.
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
        }

        @NonNull
        public WelnoNoFragmentArgs build() {
            // Each call makes a separate instance with its own copy of the current entries.
            WelnoNoFragmentArgs result = new WelnoNoFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings({"unchecked", "TryFinallyCanBeTryWithResources"})
        @NonNull
        public WelnoNoArgs getArgs() {
            return (WelnoNoArgs) arguments.get("args");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setArgs(@NonNull WelnoNoArgs args) {
            // Rejects null so that build never produces an instance whose getArgs returns null.
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
            return this;
        }
    }
}
