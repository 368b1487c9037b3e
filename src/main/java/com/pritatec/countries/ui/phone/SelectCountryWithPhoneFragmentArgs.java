/*
 * Holds the picker's one required navigation argument, "args", in a map and moves it to and from a
 * Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle reject a missing or null
 * value, and the Builder refuses null when it creates or sets the value. Equality and hash depend
 * only on that value.
 */
package com.pritatec.countries.ui.phone;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SelectCountryWithPhoneFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; every put uses the key "args", and the copies take only from such
     * maps.
     */
    private final HashMap arguments;

    private SelectCountryWithPhoneFragmentArgs() {
        this.arguments = new HashMap();
    }

    private SelectCountryWithPhoneFragmentArgs(HashMap argumentsMap) {
        // The map is copied, so later setArgs calls on the Builder that produced this instance
        // leave it unchanged.
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    public static SelectCountryWithPhoneFragmentArgs fromBundle(Bundle bundle) {
        SelectCountryWithPhoneFragmentArgs __result = new SelectCountryWithPhoneFragmentArgs();
        SelectCountryWithPhoneArgs args;
        if (com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, SelectCountryWithPhoneFragmentArgs.class, "args")) {
            // The type check runs before the value is read. It throws
            // UnsupportedOperationException if the class is neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(SelectCountryWithPhoneArgs.class) && !Serializable.class.isAssignableFrom(SelectCountryWithPhoneArgs.class)) {
                throw new UnsupportedOperationException(SelectCountryWithPhoneArgs.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present with a null value gets past the check above and is rejected by
            // the null test below.
            args = (SelectCountryWithPhoneArgs)bundle.get("args");
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("args", args);
                return __result;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * contains separates an absent key from a stored null. Absent gives the missing-argument
     * error, and a stored null gives the null-value error. No Parcelable or Serializable check is
     * made here.
     */
    public static SelectCountryWithPhoneFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SelectCountryWithPhoneFragmentArgs __result = new SelectCountryWithPhoneFragmentArgs();
        SelectCountryWithPhoneArgs args;
        if (savedStateHandle.contains("args")) {
            args = (SelectCountryWithPhoneArgs) savedStateHandle.get("args");
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("args", args);
                return __result;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
    }

    @SuppressWarnings("unchecked")
    public SelectCountryWithPhoneArgs getArgs() {
        return (SelectCountryWithPhoneArgs) this.arguments.get("args");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("args")) {
            SelectCountryWithPhoneArgs args = (SelectCountryWithPhoneArgs) this.arguments.get("args");
            // A Parcelable class takes the first branch. A null value also takes it, because
            // Class.cast(null) returns null, so a null is stored. Otherwise the value is stored as
            // Serializable or the method throws.
            if (Parcelable.class.isAssignableFrom(SelectCountryWithPhoneArgs.class) || args == null) {
                __result.putParcelable("args", (Parcelable)Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(SelectCountryWithPhoneArgs.class)) {
                __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(SelectCountryWithPhoneArgs.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        return __result;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            SelectCountryWithPhoneArgs args = (SelectCountryWithPhoneArgs) this.arguments.get("args");
            if (Parcelable.class.isAssignableFrom(SelectCountryWithPhoneArgs.class) || args == null) {
                // The same branch order as toBundle, writing into a new handle instead of a
                // bundle.
                __result.set("args", (Parcelable)Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(SelectCountryWithPhoneArgs.class)) {
                __result.set("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(SelectCountryWithPhoneArgs.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            SelectCountryWithPhoneFragmentArgs that = (SelectCountryWithPhoneFragmentArgs)object;
            // Key presence is compared first, then the values with equals; two missing or null
            // values count as equal.
            if (this.arguments.containsKey("args") != that.arguments.containsKey("args")) {
                return false;
            } else {
                return this.getArgs() != null ? this.getArgs().equals(that.getArgs()) : that.getArgs() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and folds in one field with multiplier 31, so args hashing to h gives 31 +
        // h.
        result = 31 * result + (this.getArgs() != null ? this.getArgs().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SelectCountryWithPhoneFragmentArgs{" +
                "args=" + this.getArgs() +
                "}";
    }

    /**
     * Each constructor starts a fresh map, so a Builder never shares its map with the instance it
     * copies from.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(SelectCountryWithPhoneArgs _args) {
            this.arguments = new HashMap();
            if (_args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("args", _args);
            }
        }

        public Builder(SelectCountryWithPhoneFragmentArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        public SelectCountryWithPhoneFragmentArgs build() {
            return new SelectCountryWithPhoneFragmentArgs(this.arguments);
        }

        @SuppressWarnings("unchecked")
        public SelectCountryWithPhoneArgs getArgs() {
            return (SelectCountryWithPhoneArgs) this.arguments.get("args");
        }

        /**
         * Rejecting null keeps the builder from holding a null value, and returning this allows
         * chained calls.
         */
        public Builder setArgs(SelectCountryWithPhoneArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("args", args);
                return this;
            }
        }
    }
}
