/*
 * Holds the single required LoansArgs argument of the loans screen and converts it to and from a
 * Bundle or a SavedStateHandle. fromBundle, fromSavedStateHandle and the LoansArgs Builder reject
 * a null value before storing it under "args". toBundle and toSavedStateHandle write it back out
 * under the same key. Construction paths copy into their own HashMap, while the static
 * getArguments hands out the live map.
 */
package com.pritatec.loans.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class LoansFragmentArgs implements NavArgs {
    /**
     * Builder works on its own map, so setArgs calls never change an already built
     * LoansFragmentArgs, and build copies the map again.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies all entries of an existing instance so they can be edited. A null
         * loansFragmentArgs fails with NullPointerException when its map is read.
         */
        public Builder(LoansFragmentArgs loansFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(loansFragmentArgs.arguments);
        }

        public Builder(LoansArgs args) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;

            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("args", args);
        }

        public LoansFragmentArgs build() {
            // The int 0 is ignored by the constructor it selects, which copies the builder's map
            // into a new one.
            return new LoansFragmentArgs(this.arguments, 0);
        }

        public LoansArgs getArgs() {
            return (LoansArgs) this.arguments.get("args");
        }

        public Builder setArgs(LoansArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
            return this;
        }
    }

    private final HashMap arguments;

    private LoansFragmentArgs() {
        this.arguments = new HashMap();
    }

    private LoansFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Checks run in a fixed order, and each failure throws before an instance is returned. First,
     * a false result from a_2.A raises the missing-argument error. Next, LoansArgs must be
     * Parcelable or Serializable. Last, the stored value must be non-null.
     */
    public static LoansFragmentArgs fromBundle(Bundle bundle) {
        LoansFragmentArgs loansFragmentArgs = new LoansFragmentArgs();
        if (!com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, LoansFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(LoansArgs.class) && !Serializable.class.isAssignableFrom(LoansArgs.class)) {
            throw new UnsupportedOperationException(LoansArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // bundle.get returns the raw value, so a value of another type fails the cast with
        // ClassCastException rather than the IllegalArgumentException below.
        LoansArgs loansArgs = (LoansArgs) bundle.get("args");
        if (loansArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        loansFragmentArgs.arguments.put("args", loansArgs);
        return loansFragmentArgs;
    }

    /**
     * Same contract as fromBundle, but it reads from a SavedStateHandle handle. No Parcelable or Serializable
     * check is made on this path.
     */
    public static LoansFragmentArgs fromSavedStateHandle(SavedStateHandle handle) {
        LoansFragmentArgs loansFragmentArgs = new LoansFragmentArgs();
        if (!handle.contains("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        LoansArgs loansArgs = (LoansArgs) handle.get("args");
        if (loansArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        loansFragmentArgs.arguments.put("args", loansArgs);
        return loansFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LoansFragmentArgs loansFragmentArgs = (LoansFragmentArgs) obj;
        if (this.arguments.containsKey("args") != loansFragmentArgs.arguments.containsKey("args")) {
            return false;
        }
        return getArgs() != null ? getArgs().equals(loansFragmentArgs.getArgs()) : loansFragmentArgs.getArgs() == null;
    }

    public LoansArgs getArgs() {
        return (LoansArgs) this.arguments.get("args");
    }

    @Override
    public int hashCode() {
        // No action id is mixed in here, unlike the action classes. A null args gives 31, and an
        // args whose hashCode is 10 gives 41.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            LoansArgs loansArgs = (LoansArgs) this.arguments.get("args");
            // A null value also takes the Parcelable path and is stored as null. The Serializable
            // branch returns early, and a type that is neither throws.
            if (Parcelable.class.isAssignableFrom(LoansArgs.class) || loansArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(loansArgs));
            } else {
                if (Serializable.class.isAssignableFrom(LoansArgs.class)) {
                    bundle.putSerializable("args", (Serializable) Serializable.class.cast(loansArgs));
                    return bundle;
                }
                throw new UnsupportedOperationException(LoansArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    /**
     * Mirrors toBundle branch for branch, but writes into a new SavedStateHandle instead of a Bundle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle handle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            LoansArgs loansArgs = (LoansArgs) this.arguments.get("args");
            if (Parcelable.class.isAssignableFrom(LoansArgs.class) || loansArgs == null) {
                handle.set("args", (Parcelable) Parcelable.class.cast(loansArgs));
            } else {
                if (Serializable.class.isAssignableFrom(LoansArgs.class)) {
                    handle.set("args", (Serializable) Serializable.class.cast(loansArgs));
                    return handle;
                }
                throw new UnsupportedOperationException(LoansArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return handle;
    }

    @Override
    public String toString() {
        return "LoansFragmentArgs{args=" + getArgs() + "}";
    }

    /**
     * Public entry point used by Builder.build. The int is not read, and the map is copied, so
     * later changes to hashMap do not reach this instance.
     */
    public LoansFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    /**
     * Returns the instance's own map rather than a copy, so a caller that edits it changes what
     * getArgs, equals and toBundle see.
     */
    public static HashMap getArguments(LoansFragmentArgs loansFragmentArgs) {
        return loansFragmentArgs.arguments;
    }
}
