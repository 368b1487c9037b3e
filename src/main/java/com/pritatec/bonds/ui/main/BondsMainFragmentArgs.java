/*
 * Holds the required navigation argument "args" of type BondsArgs and converts it to and from a
 * Bundle or SavedStateHandle. fromBundle and fromSavedStateHandle validate that the key exists and
 * is non-null before storing it in a fresh instance, and toBundle and toSavedStateHandle write it
 * back, choosing Parcelable over Serializable. Builder starts from a value or an existing instance
 * and produces new instances through a copying constructor. equals, hashCode and toString all read
 * only the "args" entry.
 */
package com.pritatec.bonds.ui.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;
import com.pritatec.bonds.ui.BondsArgs;

import java.io.Serializable;
import java.util.HashMap;

public class BondsMainFragmentArgs implements NavArgs {
    /**
     * May lack "args" only when built through the public HashMap constructor; getArgs then returns
     * null.
     */
    private final HashMap arguments;

    /**
     * The copy means later puts into the caller's map, such as Builder.setArgs, are not seen by
     * this instance.
     */
    private BondsMainFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Ignores the int and delegates to the copying constructor used by Builder.build.
     */
    public BondsMainFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    private BondsMainFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static BondsMainFragmentArgs fromBundle(Bundle bundle) {
        // Empty until every check has passed, after which "args" is its only entry.
        BondsMainFragmentArgs bondsMainFragmentArgs = new BondsMainFragmentArgs();
        // False when the bundle has no "args" entry
        if (!a_2.A(bundle, BondsMainFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        // Runs before the value is read, so an unsupported type fails with
        // UnsupportedOperationException even when the key exists.
        if (!Parcelable.class.isAssignableFrom(BondsArgs.class) && !Serializable.class.isAssignableFrom(BondsArgs.class)) {
            throw new UnsupportedOperationException(BondsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        BondsArgs bondsArgs = (BondsArgs) bundle.get("args");
        // A present key holding null gets its own error, distinct from a missing key.
        if (bondsArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        bondsMainFragmentArgs.arguments.put("args", bondsArgs);
        return bondsMainFragmentArgs;
    }

    public static BondsMainFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BondsMainFragmentArgs bondsMainFragmentArgs = new BondsMainFragmentArgs();
        // Same order as fromBundle minus the type test: presence first, then null.
        if (!savedStateHandle.contains("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        BondsArgs bondsArgs = (BondsArgs) savedStateHandle.get("args");
        if (bondsArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        bondsMainFragmentArgs.arguments.put("args", bondsArgs);
        return bondsMainFragmentArgs;
    }

    public BondsArgs getArgs() {
        return (BondsArgs) this.arguments.get("args");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Without the key nothing is written, and the empty Bundle would fail fromBundle's
        // presence check.
        if (this.arguments.containsKey("args")) {
            BondsArgs bondsArgs = (BondsArgs) this.arguments.get("args");
            // Null goes to putParcelable because Class.cast(null) returns null, so the key is
            // written with a null value even for a type that is only Serializable.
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
            // Same choice as toBundle: Parcelable first, Serializable otherwise, and a null value
            // set under "args".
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
        BondsMainFragmentArgs bondsMainFragmentArgs = (BondsMainFragmentArgs) object;
        // Different key presence means unequal, even when both getArgs calls return null.
        if (this.arguments.containsKey("args") != bondsMainFragmentArgs.arguments.containsKey("args")) {
            return false;
        }
        return getArgs() != null ? getArgs().equals(bondsMainFragmentArgs.getArgs()) : bondsMainFragmentArgs.getArgs() == null;
    }

    @Override
    public int hashCode() {
        // Example: a null or absent value hashes to 31, and any other value to 31 plus its own
        // hash code.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BondsMainFragmentArgs{args=" + getArgs() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(BondsMainFragmentArgs bondsMainFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies rather than shares, so the source instance keeps its value whatever the
            // builder does.
            hashMap.putAll(bondsMainFragmentArgs.arguments);
        }

        public Builder(BondsArgs bondsArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Rejects null before storing anything, so every instance built this way starts with a
            // non-null value.
            if (bondsArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("args", bondsArgs);
        }

        public BondsMainFragmentArgs build() {
            // Each call gives a separate instance, since the constructor copies the builder's map.
            return new BondsMainFragmentArgs(this.arguments, 0);
        }

        public BondsArgs getArgs() {
            return (BondsArgs) this.arguments.get("args");
        }

        /**
         * Replaces the stored value and returns this for chaining; null throws
         * IllegalArgumentException and leaves the map unchanged.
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
