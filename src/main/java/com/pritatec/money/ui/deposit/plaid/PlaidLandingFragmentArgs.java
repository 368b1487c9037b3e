/*
 * Holds the landing fragment's navigation arguments in a private map under the single required key
 * "args", and converts them to and from a Bundle or a SavedStateHandle. The two static factories
 * form the read path: each checks that the key is present, casts the value to PlaidLandingArgs,
 * and rejects null with IllegalArgumentException. toBundle and toSavedStateHandle form the write
 * path, choosing Parcelable or Serializable storage from the argument class. The nested Builder
 * seeds or copies its own map and hands it to the private copying constructor.
 */
package com.pritatec.money.ui.deposit.plaid;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class PlaidLandingFragmentArgs implements NavArgs {
    /**
     * Every path that returns an instance has stored a non-null value under "args" first.
     */
    private final HashMap arguments;

    private PlaidLandingFragmentArgs() {
        this.arguments = new HashMap();
    }

    private PlaidLandingFragmentArgs(HashMap hashMap) {
        // Copies the incoming map so later Builder changes do not reach this instance.
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static PlaidLandingFragmentArgs fromBundle(Bundle bundle) {
        PlaidLandingFragmentArgs plaidLandingFragmentArgs = new PlaidLandingFragmentArgs();
        // A false result here is reported as a missing required argument.
        if (!com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, PlaidLandingFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(PlaidLandingArgs.class) || Serializable.class.isAssignableFrom(PlaidLandingArgs.class)) {
            // A key present with a null value still gets here and is rejected by the null check
            // below.
            PlaidLandingArgs planLandingArgs = (PlaidLandingArgs) bundle.get("args");
            if (planLandingArgs != null) {
                plaidLandingFragmentArgs.arguments.put("args", planLandingArgs);
                return plaidLandingFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(PlaidLandingArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public static PlaidLandingFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PlaidLandingFragmentArgs plaidLandingFragmentArgs = new PlaidLandingFragmentArgs();
        // Unlike fromBundle, no class test runs here; a stored value of another type fails at the
        // cast with ClassCastException.
        if (!savedStateHandle.contains("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        PlaidLandingArgs planLandingArgs = (PlaidLandingArgs) savedStateHandle.get("args");
        if (planLandingArgs != null) {
            plaidLandingFragmentArgs.arguments.put("args", planLandingArgs);
            return plaidLandingFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PlaidLandingFragmentArgs that = (PlaidLandingFragmentArgs) object;
        // Key presence is compared first, so an instance lacking "args" never equals one holding
        // it, even if both would return null from getArgs.
        if (this.arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        return getArgs() == null ? that.getArgs() == null : getArgs().equals(that.getArgs());
    }

    @SuppressWarnings("unchecked")
    public PlaidLandingArgs getArgs() {
        return (PlaidLandingArgs) arguments.get("args");
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and folds in the argument's hash, or 0 for null, so instances that are equal
        // by equals hash alike.
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        return result;
    }

    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            PlaidLandingArgs planLandingArgs = (PlaidLandingArgs) this.arguments.get("args");
            // A null value goes to putParcelable whatever the class implements; a non-null value
            // uses putParcelable for a Parcelable class and putSerializable otherwise.
            if (Parcelable.class.isAssignableFrom(PlaidLandingArgs.class) || planLandingArgs == null) {
                __outBundle.putParcelable("args", (Parcelable) Parcelable.class.cast(planLandingArgs));
            } else if (Serializable.class.isAssignableFrom(PlaidLandingArgs.class)) {
                __outBundle.putSerializable("args", (Serializable) Serializable.class.cast(planLandingArgs));
            } else {
                throw new UnsupportedOperationException(PlaidLandingArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __outSavedState = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            PlaidLandingArgs planLandingArgs = (PlaidLandingArgs) this.arguments.get("args");
            if (Parcelable.class.isAssignableFrom(PlaidLandingArgs.class)) {
                __outSavedState.set("args", (Parcelable) Parcelable.class.cast(planLandingArgs));
            } else if (Serializable.class.isAssignableFrom(PlaidLandingArgs.class)) {
                __outSavedState.set("args", (Serializable) Serializable.class.cast(planLandingArgs));
            } else if (planLandingArgs == null) {
                __outSavedState.set("args", (Parcelable) Parcelable.class.cast(planLandingArgs));
            } else {
                throw new UnsupportedOperationException(PlaidLandingArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outSavedState;
    }

    @Override
    public String toString() {
        return "PlaidLandingFragmentArgs{args=" + getArgs() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the source instance's map, so setArgs on this builder leaves the original
         * untouched.
         */
        public Builder(PlaidLandingFragmentArgs original) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(PlaidLandingArgs args) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (args != null) {
                hashMap.put("args", args);
                return;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        public PlaidLandingFragmentArgs build() {
            return new PlaidLandingFragmentArgs(this.arguments);
        }

        @SuppressWarnings("unchecked")
        public PlaidLandingArgs getArgs() {
            return (PlaidLandingArgs) arguments.get("args");
        }

        /**
         * Null is rejected before any change, keeping the non-null rule; returns this for
         * chaining.
         */
        public Builder setArgs(PlaidLandingArgs args) {
            if (args != null) {
                this.arguments.put("args", args);
                return this;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
    }
}
