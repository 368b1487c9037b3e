/*
 * Typed holder for the navigation arguments of the RealSoldaNex destination, with one required
 * non-null RealSoldaNexArgs kept in a map under "args". The Builder, fromBundle and
 * fromSavedStateHandle are the ways to get an instance, and each rejects a missing or null value;
 * toBundle and toSavedStateHandle write it back out, choosing Parcelable or Serializable storage
 * from the declared class. Equality and hashing depend only on the stored value.
 */
package com.pritatec.estate.ui.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class RealSoldaNexFragmentArgs implements NavArgs {
    /**
     * Only the "args" key is used; instances handed out by public methods always hold a non-null
     * value under it.
     */
    private final HashMap arguments;

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of the given instance's entries, leaving that instance untouched by
         * later setArgs calls.
         */
        public Builder(RealSoldaNexFragmentArgs realSoldaNexFragmentArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(realSoldaNexFragmentArgs.arguments);
        }

        public Builder(RealSoldaNexArgs realSoldaNexArgs) {
            this.arguments = new HashMap();
            if (realSoldaNexArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", realSoldaNexArgs);
        }

        /**
         * The map is copied again on construction, so building twice from one builder yields
         * independent instances.
         */
        public RealSoldaNexFragmentArgs build() {
            return new RealSoldaNexFragmentArgs(this.arguments);
        }

        public RealSoldaNexArgs getArgs() {
            return (RealSoldaNexArgs) this.arguments.get("args");
        }

        /**
         * Refuses null so that build can never produce an instance with a null args value.
         */
        public Builder setArgs(RealSoldaNexArgs realSoldaNexArgs) {
            if (realSoldaNexArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", realSoldaNexArgs);
            return this;
        }
    }

    /**
     * Used only by fromBundle and fromSavedStateHandle, which either fill the map or throw.
     */
    private RealSoldaNexFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies rather than keeps the builder's map, so the builder and the new instance share no
     * storage.
     */
    private RealSoldaNexFragmentArgs(HashMap map) {
        HashMap copy = new HashMap();
        this.arguments = copy;
        copy.putAll(map);
    }

    public static RealSoldaNexFragmentArgs fromBundle(Bundle bundle) {
        RealSoldaNexFragmentArgs realSoldaNexFragmentArgs = new RealSoldaNexFragmentArgs();
        // If this check on the bundle and the "args" key fails, control falls through to the
        // missing-argument exception.
        if (a_2.A(bundle, RealSoldaNexFragmentArgs.class, "args")) {
            // Decided by the declared class alone, so the result never varies between calls.
            if (Parcelable.class.isAssignableFrom(RealSoldaNexArgs.class) || Serializable.class.isAssignableFrom(RealSoldaNexArgs.class)) {
                // An entry of some other type under "args" fails this cast with
                // ClassCastException.
                RealSoldaNexArgs realSoldaNexArgs = (RealSoldaNexArgs) bundle.get("args");
                if (realSoldaNexArgs != null) {
                    realSoldaNexFragmentArgs.arguments.put("args", realSoldaNexArgs);
                    return realSoldaNexFragmentArgs;
                }
                // Reached when the key exists but its value is null.
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(RealSoldaNexArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }

    public static RealSoldaNexFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        RealSoldaNexFragmentArgs realSoldaNexFragmentArgs = new RealSoldaNexFragmentArgs();
        // No interface check here, unlike fromBundle; only key presence and a non-null value are
        // required.
        if (savedStateHandle.contains("args")) {
            RealSoldaNexArgs realSoldaNexArgs = (RealSoldaNexArgs) savedStateHandle.get("args");
            if (realSoldaNexArgs != null) {
                realSoldaNexFragmentArgs.arguments.put("args", realSoldaNexArgs);
                return realSoldaNexFragmentArgs;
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
        RealSoldaNexFragmentArgs realSoldaNexFragmentArgs = (RealSoldaNexFragmentArgs) obj;
        // Differing key presence means unequal before any value comparison.
        if (this.arguments.containsKey("args") != realSoldaNexFragmentArgs.arguments.containsKey("args")) {
            return false;
        }
        return getArgs() != null ? getArgs().equals(realSoldaNexFragmentArgs.getArgs()) : realSoldaNexFragmentArgs.getArgs() == null;
    }

    public RealSoldaNexArgs getArgs() {
        return (RealSoldaNexArgs) this.arguments.get("args");
    }

    @Override
    public int hashCode() {
        // Gives 31 when args is absent, otherwise 31 plus its hash.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            RealSoldaNexArgs realSoldaNexArgs = (RealSoldaNexArgs) this.arguments.get("args");
            // Null values go through putParcelable; an instance with no "args" key produces an
            // empty bundle.
            if (Parcelable.class.isAssignableFrom(RealSoldaNexArgs.class) || realSoldaNexArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(realSoldaNexArgs));
            } else if (Serializable.class.isAssignableFrom(RealSoldaNexArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(realSoldaNexArgs));
            } else {
                throw new UnsupportedOperationException(RealSoldaNexArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    /**
     * Same type choice as toBundle, written into a new SavedStateHandle for fromSavedStateHandle
     * to read.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            RealSoldaNexArgs realSoldaNexArgs = (RealSoldaNexArgs) this.arguments.get("args");
            if (Parcelable.class.isAssignableFrom(RealSoldaNexArgs.class) || realSoldaNexArgs == null) {
                savedStateHandle.set("args", (Parcelable) Parcelable.class.cast(realSoldaNexArgs));
            } else if (Serializable.class.isAssignableFrom(RealSoldaNexArgs.class)) {
                savedStateHandle.set("args", (Serializable) Serializable.class.cast(realSoldaNexArgs));
            } else {
                throw new UnsupportedOperationException(RealSoldaNexArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "RealSoldaNexFragmentArgs{args=" + getArgs() + "}";
    }
}
