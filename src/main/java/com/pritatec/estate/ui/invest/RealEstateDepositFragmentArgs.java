/*
 * Holds the single required argument of the deposit fragment, a RealEstateDepositArgs under the
 * key "args", and converts it between a Bundle, a SavedStateHandle and a Builder. fromBundle and
 * fromSavedStateHandle read the key back and throw IllegalArgumentException when it is missing or
 * null. toBundle and toSavedStateHandle write the value under the same key, so a value written on
 * one side is found by the other. Both constructors are private, which leaves creation to the two
 * factories and the Builder.
 */
package com.pritatec.estate.ui.invest;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RealEstateDepositFragmentArgs implements NavArgs {
    /**
     * Each creation path puts a non-null value under "args" or copies such a map, so getArgs
     * returns non-null for instances built here.
     */
    private final HashMap arguments = new HashMap();

    private RealEstateDepositFragmentArgs() {
    }

    /**
     * Copies the entries, so a Builder that keeps changing its own map after build() does not
     * alter the instance it returned.
     */
    private RealEstateDepositFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static RealEstateDepositFragmentArgs fromBundle(Bundle bundle) {
        RealEstateDepositFragmentArgs realEstateDepositFragmentArgs = new RealEstateDepositFragmentArgs();
        // The a_2.A check on the bundle gates the read. When it fails, control falls through to
        // the missing-argument exception at the end.
        if (com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, RealEstateDepositFragmentArgs.class, "args")) {
            // This test runs on the declared class, so it gives the same outcome for every bundle.
            // An object of another type stored under "args" fails the cast with
            // ClassCastException.
            if (Parcelable.class.isAssignableFrom(RealEstateDepositArgs.class) || Serializable.class.isAssignableFrom(RealEstateDepositArgs.class)) {
                RealEstateDepositArgs realEstateDepositArgs = (RealEstateDepositArgs) bundle.get("args");
                if (realEstateDepositArgs == null) {
                    throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
                }
                realEstateDepositFragmentArgs.arguments.put("args", realEstateDepositArgs);
                return realEstateDepositFragmentArgs;
            }
            throw new UnsupportedOperationException(RealEstateDepositArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }

    public static RealEstateDepositFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        RealEstateDepositFragmentArgs realEstateDepositFragmentArgs = new RealEstateDepositFragmentArgs();
        // Unlike fromBundle, this method tests only that the key is present, and there is no
        // Parcelable or Serializable check before the cast.
        if (savedStateHandle.contains("args")) {
            RealEstateDepositArgs realEstateDepositArgs = (RealEstateDepositArgs) savedStateHandle.get("args");
            if (realEstateDepositArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            realEstateDepositFragmentArgs.arguments.put("args", realEstateDepositArgs);
            return realEstateDepositFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }

    public RealEstateDepositArgs getArgs() {
        return (RealEstateDepositArgs) this.arguments.get("args");
    }

    /**
     * With no "args" entry the returned Bundle is empty. A present value is written with
     * putParcelable when the declared class is Parcelable or the value is null.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            RealEstateDepositArgs realEstateDepositArgs = (RealEstateDepositArgs) this.arguments.get("args");
            if (Parcelable.class.isAssignableFrom(RealEstateDepositArgs.class) || realEstateDepositArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(realEstateDepositArgs));
            } else if (Serializable.class.isAssignableFrom(RealEstateDepositArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(realEstateDepositArgs));
            } else {
                throw new UnsupportedOperationException(RealEstateDepositArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    /**
     * Mirrors toBundle but stores into a new SavedStateHandle, which fromSavedStateHandle reads
     * back under the same key.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            RealEstateDepositArgs realEstateDepositArgs = (RealEstateDepositArgs) this.arguments.get("args");
            if (Parcelable.class.isAssignableFrom(RealEstateDepositArgs.class) || realEstateDepositArgs == null) {
                savedStateHandle.set("args", (Parcelable) Parcelable.class.cast(realEstateDepositArgs));
            } else if (Serializable.class.isAssignableFrom(RealEstateDepositArgs.class)) {
                savedStateHandle.set("args", (Serializable) Serializable.class.cast(realEstateDepositArgs));
            } else {
                throw new UnsupportedOperationException(RealEstateDepositArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RealEstateDepositFragmentArgs realEstateDepositFragmentArgs = (RealEstateDepositFragmentArgs) object;
        if (this.arguments.containsKey("args") != realEstateDepositFragmentArgs.arguments.containsKey("args")) {
            return false;
        }
        // Handles null on both sides: two nulls compare equal, and exactly one null compares
        // unequal.
        return getArgs() != null ? getArgs().equals(realEstateDepositFragmentArgs.getArgs()) : realEstateDepositFragmentArgs.getArgs() == null;
    }

    @Override
    public int hashCode() {
        // For example, null args give 31, and args whose hash is 10 give 41.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RealEstateDepositFragmentArgs{args=" + getArgs() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Rejects null at construction, so build() on a builder made here never yields an instance
         * without a value.
         */
        public Builder(RealEstateDepositArgs realEstateDepositArgs) {
            this.arguments = new HashMap();
            if (realEstateDepositArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", realEstateDepositArgs);
        }

        /**
         * Starts from a copy of an existing instance's entries, so setArgs on this builder leaves
         * that instance unchanged.
         */
        public Builder(RealEstateDepositFragmentArgs realEstateDepositFragmentArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(realEstateDepositFragmentArgs.arguments);
        }

        public RealEstateDepositFragmentArgs build() {
            return new RealEstateDepositFragmentArgs(this.arguments);
        }

        public RealEstateDepositArgs getArgs() {
            return (RealEstateDepositArgs) this.arguments.get("args");
        }

        /**
         * Returns this so that calls can be chained before build().
         */
        public Builder setArgs(RealEstateDepositArgs realEstateDepositArgs) {
            if (realEstateDepositArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", realEstateDepositArgs);
            return this;
        }
    }
}
