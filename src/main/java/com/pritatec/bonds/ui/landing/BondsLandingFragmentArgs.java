/*
 * Wraps the single required navigation argument "args", a BondsArgs, and moves it between a Bundle
 * or SavedStateHandle and typed access through getArgs. Reading goes through fromBundle or
 * fromSavedStateHandle, which check presence and non-null before storing; writing goes through
 * toBundle or toSavedStateHandle. Builder gathers the value in its own map, and build hands that
 * map to a constructor that copies it. Equality and hashing rest on the "args" entry alone.
 */
package com.pritatec.bonds.ui.landing;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;
import com.pritatec.bonds.ui.BondsArgs;

import java.io.Serializable;
import java.util.HashMap;

public class BondsLandingFragmentArgs implements NavArgs {
    /**
     * Private per instance; only the "args" key is read or written by the methods here.
     */
    private final HashMap arguments;

    /**
     * Copying keeps this instance independent of the map passed in, including a Builder's map that
     * may change after build.
     */
    private BondsLandingFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * The int argument has no effect; the call just delegates to the copying constructor.
     */
    public BondsLandingFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    private BondsLandingFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static BondsLandingFragmentArgs fromBundle(Bundle bundle) {
        // Built empty, and the value goes in only once all checks below have passed.
        BondsLandingFragmentArgs bondsLandingFragmentArgs = new BondsLandingFragmentArgs();
        // False when the bundle has no "args" entry
        if (!a_2.A(bundle, BondsLandingFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        // Checked before get, so an unsupported BondsArgs type throws
        // UnsupportedOperationException rather than the missing-argument error.
        if (!Parcelable.class.isAssignableFrom(BondsArgs.class) && !Serializable.class.isAssignableFrom(BondsArgs.class)) {
            throw new UnsupportedOperationException(BondsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        BondsArgs bondsArgs = (BondsArgs) bundle.get("args");
        // Present but null is reported with a different message from a missing key.
        if (bondsArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        bondsLandingFragmentArgs.arguments.put("args", bondsArgs);
        return bondsLandingFragmentArgs;
    }

    public static BondsLandingFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BondsLandingFragmentArgs bondsLandingFragmentArgs = new BondsLandingFragmentArgs();
        // contains is tested before get, so a missing key and a key holding null each throw their
        // own IllegalArgumentException.
        if (!savedStateHandle.contains("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        BondsArgs bondsArgs = (BondsArgs) savedStateHandle.get("args");
        if (bondsArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        bondsLandingFragmentArgs.arguments.put("args", bondsArgs);
        return bondsLandingFragmentArgs;
    }

    public BondsArgs getArgs() {
        return (BondsArgs) this.arguments.get("args");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // An instance without the key writes nothing, giving an empty Bundle that fromBundle would
        // reject.
        if (this.arguments.containsKey("args")) {
            BondsArgs bondsArgs = (BondsArgs) this.arguments.get("args");
            // Parcelable is preferred; a null value also lands here, since Class.cast(null) is
            // null and the key is stored with a null value.
            if (Parcelable.class.isAssignableFrom(BondsArgs.class) || bondsArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(bondsArgs));
            } else {
                if (!Serializable.class.isAssignableFrom(BondsArgs.class)) {
                    throw new UnsupportedOperationException(BondsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(bondsArgs));
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            BondsArgs bondsArgs = (BondsArgs) this.arguments.get("args");
            // Mirrors toBundle, so round-tripping through fromSavedStateHandle gives back the same
            // value.
            if (Parcelable.class.isAssignableFrom(BondsArgs.class) || bondsArgs == null) {
                savedStateHandle.set("args", (Parcelable) Parcelable.class.cast(bondsArgs));
            } else {
                if (!Serializable.class.isAssignableFrom(BondsArgs.class)) {
                    throw new UnsupportedOperationException(BondsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                savedStateHandle.set("args", (Serializable) Serializable.class.cast(bondsArgs));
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
        BondsLandingFragmentArgs bondsLandingFragmentArgs = (BondsLandingFragmentArgs) object;
        // Checks that both instances agree on whether the key exists before comparing values, so a
        // null mapping and a missing key count as different.
        if (this.arguments.containsKey("args") != bondsLandingFragmentArgs.arguments.containsKey("args")) {
            return false;
        }
        return getArgs() != null ? getArgs().equals(bondsLandingFragmentArgs.getArgs()) : bondsLandingFragmentArgs.getArgs() == null;
    }

    @Override
    public int hashCode() {
        // Example: with a null or absent value the result is 31; otherwise it is 31 plus the
        // value's hash code.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BondsLandingFragmentArgs{args=" + getArgs() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(BondsLandingFragmentArgs bondsLandingFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Takes a copy of the existing instance's entries, so edits here never touch that
            // instance.
            hashMap.putAll(bondsLandingFragmentArgs.arguments);
        }

        public Builder(BondsArgs bondsArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (bondsArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            // The null check comes first, so a rejected value is never stored.
            hashMap.put("args", bondsArgs);
        }

        public BondsLandingFragmentArgs build() {
            // Hands over the builder's map, which the constructor copies, so the builder stays
            // usable for further builds.
            return new BondsLandingFragmentArgs(this.arguments, 0);
        }

        public BondsArgs getArgs() {
            return (BondsArgs) this.arguments.get("args");
        }

        /**
         * Overwrites any earlier value and returns this so calls chain; null throws
         * IllegalArgumentException before the map is touched.
         */
        public Builder setArgs(BondsArgs bondsArgs) {
            if (bondsArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", bondsArgs);
            return this;
        }
    }
}
