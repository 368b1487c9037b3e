/*
 * Wraps the dashboard screen's one required navigation argument, an EtfsDashboardArgs stored under
 * the key "args". The static readers build an instance from a Bundle or a SavedStateHandle, and
 * the instance writes itself back to either container under the same key. Missing or null values
 * are rejected with IllegalArgumentException by both readers, by the Builder constructor and by
 * setArgs, so an instance obtained through them always holds a non-null value. Equality, hashing
 * and the string form look only at that value.
 */
package com.pritatec.etfs.ui.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class EtfsDashboardFragmentArgs implements NavArgs {
    /**
     * Untyped map with the single key "args"; getters cast the stored value to EtfsDashboardArgs.
     */
    private final HashMap arguments = new HashMap();

    private EtfsDashboardFragmentArgs() {
    }

    private EtfsDashboardFragmentArgs(HashMap argumentsMap) {
        // Takes a copy of the given entries, so builder changes made after build() do not reach an
        // instance that was already built.
        this.arguments.putAll(argumentsMap);
    }

    public static EtfsDashboardFragmentArgs fromBundle(Bundle bundle) {
        EtfsDashboardFragmentArgs __result = new EtfsDashboardFragmentArgs();
        // The bundle must use this class's loader before get so that a Parcelable of an app class
        // can be recreated.
        bundle.setClassLoader(EtfsDashboardFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("args")) {
            // The check inspects EtfsDashboardArgs as a class, so it fails for every bundle when
            // the type implements neither Parcelable nor Serializable, whatever value is stored.
            if (!Parcelable.class.isAssignableFrom(EtfsDashboardArgs.class) && !Serializable.class.isAssignableFrom(EtfsDashboardArgs.class)) {
                throw new UnsupportedOperationException(EtfsDashboardArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            EtfsDashboardArgs args;
            args = (EtfsDashboardArgs)bundle.get("args");

            // A key that is present but holds null is treated as an error, not as an absent
            // argument.
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("args", args);
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public static EtfsDashboardFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        EtfsDashboardFragmentArgs __result = new EtfsDashboardFragmentArgs();
        // No class loader or type check is done here; SavedStateHandle.get returns the stored
        // object as is and it is cast directly.
        if (savedStateHandle.contains("args")) {
            EtfsDashboardArgs args = (EtfsDashboardArgs) savedStateHandle.get("args");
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
    public EtfsDashboardArgs getArgs() {
        return (EtfsDashboardArgs) arguments.get("args");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // An instance without the key produces an empty Bundle.
        if (arguments.containsKey("args")) {
            EtfsDashboardArgs args = (EtfsDashboardArgs) arguments.get("args");
            // The Parcelable test comes first, so a type that implements both interfaces goes
            // through putParcelable. A null value goes there too, since casting null to Parcelable
            // is allowed and null is stored.
            if (Parcelable.class.isAssignableFrom(EtfsDashboardArgs.class) 
                || args == null) {
                __result.putParcelable("args", Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(EtfsDashboardArgs.class)) {
                __result.putSerializable("args", Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(EtfsDashboardArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("args")) {
            EtfsDashboardArgs args = (EtfsDashboardArgs) arguments.get("args");
            if (Parcelable.class.isAssignableFrom(EtfsDashboardArgs.class)
                 || args == null) {
                __result.set("args", Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(EtfsDashboardArgs.class)) {
                // Reached only when EtfsDashboardArgs is not Parcelable and the value is non-null.
                __result.set("args", Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(EtfsDashboardArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        EtfsDashboardFragmentArgs that = (EtfsDashboardFragmentArgs) object;
        // Differing key presence makes the two unequal before values are compared, so an empty
        // instance never equals one that holds the key.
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
        // The result is 31 plus the value's hash, for example 31 when args is null, matching
        // equals, which treats two null values as equal.
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EtfsDashboardFragmentArgs{"
            + "args=" + getArgs()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(EtfsDashboardFragmentArgs original) {
            // Starts from the original's entries; setArgs then changes only this builder's map,
            // not the original.
            this.arguments.putAll(original.arguments);
        }

        public Builder(EtfsDashboardArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
        }

        public EtfsDashboardFragmentArgs build() {
            // Every build() returns a fresh instance that copies the builder's current entries.
            EtfsDashboardFragmentArgs result = new EtfsDashboardFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public EtfsDashboardArgs getArgs() {
            return (EtfsDashboardArgs) arguments.get("args");
        }

        public Builder setArgs(EtfsDashboardArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
            return this;
        }
    }
}
