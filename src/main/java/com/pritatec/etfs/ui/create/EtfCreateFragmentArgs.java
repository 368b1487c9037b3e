/*
 * Carries the single required navigation argument of the create screen, an EtfCreateArgs kept
 * under the key "args" in a private map, and converts it to and from a Bundle or a
 * SavedStateHandle. fromBundle and fromSavedStateHandle both throw IllegalArgumentException when
 * the key is absent or maps to null. The Builder's constructor and setter reject null as well.
 * toBundle and toSavedStateHandle write the value back under the same key, so it round-trips
 * through either container. equals, hashCode and toString depend only on getArgs.
 */
package com.pritatec.etfs.ui.create;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class EtfCreateFragmentArgs implements NavArgs {
    /**
     * Raw map whose only key is "args"; every read casts the value back to EtfCreateArgs.
     */
    private final HashMap arguments = new HashMap();

    private EtfCreateFragmentArgs() {
    }

    private EtfCreateFragmentArgs(HashMap argumentsMap) {
        // Copies the entries instead of keeping the caller's map, so changing a Builder after
        // build() does not alter instances it already produced.
        this.arguments.putAll(argumentsMap);
    }

    public static EtfCreateFragmentArgs fromBundle(Bundle bundle) {
        EtfCreateFragmentArgs __result = new EtfCreateFragmentArgs();
        // Sets this class's loader before reading so that a Parcelable value of an app class can
        // be unmarshalled.
        bundle.setClassLoader(EtfCreateFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("args")) {
            // Tests the declared type, not the value: it throws only if EtfCreateArgs implements
            // neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(EtfCreateArgs.class) && !Serializable.class.isAssignableFrom(EtfCreateArgs.class)) {
                throw new UnsupportedOperationException(EtfCreateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            EtfCreateArgs args;
            args = (EtfCreateArgs)bundle.get("args");

            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("args", args);
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public static EtfCreateFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        EtfCreateFragmentArgs __result = new EtfCreateFragmentArgs();
        // Unlike fromBundle, no class loader is set and no Parcelable or Serializable check runs
        // before the cast.
        if (savedStateHandle.contains("args")) {
            EtfCreateArgs args = (EtfCreateArgs) savedStateHandle.get("args");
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
    public EtfCreateArgs getArgs() {
        return (EtfCreateArgs) arguments.get("args");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // With no "args" entry the returned Bundle is empty rather than an exception being thrown.
        if (arguments.containsKey("args")) {
            EtfCreateArgs args = (EtfCreateArgs) arguments.get("args");
            // Parcelable is tested first, so a type implementing both is stored with
            // putParcelable. A null value also takes this branch, because casting null to
            // Parcelable succeeds and stores null.
            if (Parcelable.class.isAssignableFrom(EtfCreateArgs.class) 
                || args == null) {
                __result.putParcelable("args", Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(EtfCreateArgs.class)) {
                __result.putSerializable("args", Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(EtfCreateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("args")) {
            EtfCreateArgs args = (EtfCreateArgs) arguments.get("args");
            if (Parcelable.class.isAssignableFrom(EtfCreateArgs.class)
                 || args == null) {
                __result.set("args", Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(EtfCreateArgs.class)) {
                __result.set("args", Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(EtfCreateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        EtfCreateFragmentArgs that = (EtfCreateFragmentArgs) object;
        // Presence of the key is compared first, so an instance without "args" never equals one
        // holding it, even when the value is null.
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
        // Starting from 1 yields 31 plus the args hash, for example 31 when args is null, which
        // keeps it consistent with equals.
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EtfCreateFragmentArgs{"
            + "args=" + getArgs()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(EtfCreateFragmentArgs original) {
            // Copies the original's entries, so later setArgs calls leave the original instance
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder(EtfCreateArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
        }

        public EtfCreateFragmentArgs build() {
            // Each call returns a new instance holding its own copy of the current entries.
            EtfCreateFragmentArgs result = new EtfCreateFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public EtfCreateArgs getArgs() {
            return (EtfCreateArgs) arguments.get("args");
        }

        public Builder setArgs(EtfCreateArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
            return this;
        }
    }
}
