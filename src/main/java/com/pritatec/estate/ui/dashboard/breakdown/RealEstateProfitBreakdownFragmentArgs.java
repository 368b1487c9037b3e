/*
 * Typed holder for the profit breakdown destination's navigation arguments, storing one required
 * non-null value in a map under "args". Instances come from the Builder, from a Bundle through
 * fromBundle, or from a SavedStateHandle through fromSavedStateHandle, and each of these paths
 * refuses a missing or null value. toBundle and toSavedStateHandle write the value back out,
 * picking Parcelable or Serializable storage from the declared class, and equality and hashing
 * depend only on that value.
 */
package com.pritatec.estate.ui.dashboard.breakdown;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class RealEstateProfitBreakdownFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; "args" is the only key, and every instance a public method returns
     * holds a non-null value there.
     */
    private final HashMap arguments;

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the source instance's entries into a fresh map, so setArgs on this builder leaves
         * the source unchanged.
         */
        public Builder(RealEstateProfitBreakdownFragmentArgs realEstateProfitBreakdownFragmentArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(realEstateProfitBreakdownFragmentArgs.arguments);
        }

        public Builder(RealEstateProfitBreakdownArgs realEstateProfitBreakdownArgs) {
            this.arguments = new HashMap();
            if (realEstateProfitBreakdownArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", realEstateProfitBreakdownArgs);
        }

        /**
         * The private constructor copies the map again, so later setArgs calls on this builder do
         * not reach instances already built.
         */
        public RealEstateProfitBreakdownFragmentArgs build() {
            return new RealEstateProfitBreakdownFragmentArgs(this.arguments);
        }

        public RealEstateProfitBreakdownArgs getArgs() {
            return (RealEstateProfitBreakdownArgs) this.arguments.get("args");
        }

        /**
         * Null is refused here as in the constructor, so a built instance never carries a null
         * args value.
         */
        public Builder setArgs(RealEstateProfitBreakdownArgs realEstateProfitBreakdownArgs) {
            if (realEstateProfitBreakdownArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", realEstateProfitBreakdownArgs);
            return this;
        }
    }

    /**
     * Empty instance used only by the static factories, which fill the map before returning it or
     * throw.
     */
    private RealEstateProfitBreakdownFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map so this instance never shares storage with the builder that produced
     * it.
     */
    private RealEstateProfitBreakdownFragmentArgs(HashMap map) {
        HashMap copy = new HashMap();
        this.arguments = copy;
        copy.putAll(map);
    }

    public static RealEstateProfitBreakdownFragmentArgs fromBundle(Bundle bundle) {
        RealEstateProfitBreakdownFragmentArgs realEstateProfitBreakdownFragmentArgs = new RealEstateProfitBreakdownFragmentArgs();
        // When this check on the bundle and the "args" key fails, the method ends with the
        // missing-argument exception below.
        if (a_2.A(bundle, RealEstateProfitBreakdownFragmentArgs.class, "args")) {
            // This test is on the declared class, so it gives the same answer on every call; a
            // class implementing neither interface leads to UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(RealEstateProfitBreakdownArgs.class) || Serializable.class.isAssignableFrom(RealEstateProfitBreakdownArgs.class)) {
                // The cast trusts the bundle; a value of another type under "args" throws
                // ClassCastException here.
                RealEstateProfitBreakdownArgs realEstateProfitBreakdownArgs = (RealEstateProfitBreakdownArgs) bundle.get("args");
                if (realEstateProfitBreakdownArgs != null) {
                    realEstateProfitBreakdownFragmentArgs.arguments.put("args", realEstateProfitBreakdownArgs);
                    return realEstateProfitBreakdownFragmentArgs;
                }
                // A key that is present but maps to null is rejected with its own message,
                // separate from a missing key.
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(RealEstateProfitBreakdownArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }

    /**
     * Unlike fromBundle, no Parcelable or Serializable check is made; the stored value is cast
     * straight from the handle.
     */
    public static RealEstateProfitBreakdownFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        RealEstateProfitBreakdownFragmentArgs realEstateProfitBreakdownFragmentArgs = new RealEstateProfitBreakdownFragmentArgs();
        if (savedStateHandle.contains("args")) {
            RealEstateProfitBreakdownArgs realEstateProfitBreakdownArgs = (RealEstateProfitBreakdownArgs) savedStateHandle.get("args");
            if (realEstateProfitBreakdownArgs != null) {
                realEstateProfitBreakdownFragmentArgs.arguments.put("args", realEstateProfitBreakdownArgs);
                return realEstateProfitBreakdownFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RealEstateProfitBreakdownFragmentArgs realEstateProfitBreakdownFragmentArgs = (RealEstateProfitBreakdownFragmentArgs) obj;
        // Key presence is compared first, so an empty holder never equals one that has args.
        if (this.arguments.containsKey("args") != realEstateProfitBreakdownFragmentArgs.arguments.containsKey("args")) {
            return false;
        }
        return getArgs() != null ? getArgs().equals(realEstateProfitBreakdownFragmentArgs.getArgs()) : realEstateProfitBreakdownFragmentArgs.getArgs() == null;
    }

    public RealEstateProfitBreakdownArgs getArgs() {
        return (RealEstateProfitBreakdownArgs) this.arguments.get("args");
    }

    @Override
    public int hashCode() {
        // Works out to 31 plus the args hash, giving 31 when no args are stored.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            RealEstateProfitBreakdownArgs realEstateProfitBreakdownArgs = (RealEstateProfitBreakdownArgs) this.arguments.get("args");
            // A null value takes the Parcelable branch and is stored as null; with no "args" key
            // the bundle stays empty.
            if (Parcelable.class.isAssignableFrom(RealEstateProfitBreakdownArgs.class) || realEstateProfitBreakdownArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(realEstateProfitBreakdownArgs));
            } else if (Serializable.class.isAssignableFrom(RealEstateProfitBreakdownArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(realEstateProfitBreakdownArgs));
            } else {
                throw new UnsupportedOperationException(RealEstateProfitBreakdownArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    /**
     * Same branch logic as toBundle, but writes into a new SavedStateHandle that
     * fromSavedStateHandle can read back.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            RealEstateProfitBreakdownArgs realEstateProfitBreakdownArgs = (RealEstateProfitBreakdownArgs) this.arguments.get("args");
            if (Parcelable.class.isAssignableFrom(RealEstateProfitBreakdownArgs.class) || realEstateProfitBreakdownArgs == null) {
                savedStateHandle.set("args", (Parcelable) Parcelable.class.cast(realEstateProfitBreakdownArgs));
            } else if (Serializable.class.isAssignableFrom(RealEstateProfitBreakdownArgs.class)) {
                savedStateHandle.set("args", (Serializable) Serializable.class.cast(realEstateProfitBreakdownArgs));
            } else {
                throw new UnsupportedOperationException(RealEstateProfitBreakdownArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "RealEstateProfitBreakdownFragmentArgs{args=" + getArgs() + "}";
    }
}
