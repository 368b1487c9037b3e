/*
 * Holds the one required "args" value for the profit breakdown destination and moves it in and out
 * of a Bundle or a SavedStateHandle. The value sits in a private HashMap under the key "args".
 * fromBundle and fromSavedStateHandle fill that map after rejecting a missing or null entry, and
 * toBundle and toSavedStateHandle write it back under the same key. Builder starts from an
 * existing instance or from a non-null BondsProfitBreakdownArgs, setArgs can replace the value,
 * and build passes the map to the private copying constructor. equals, hashCode and toString all
 * read the value through getArgs.
 */
package com.pritatec.bonds.ui.dashboard.breakdown;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class BondsProfitBreakdownScreenArgs implements NavArgs {
    /**
     * Every public way of getting an instance either puts a non-null value under "args" before
     * returning or throws, so getArgs returns null only while the key is absent.
     */
    private final HashMap arguments;

    /**
     * Only the two static factories call this, and each puts "args" before returning.
     */
    private BondsProfitBreakdownScreenArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map instead of keeping it, so a Builder that calls setArgs afterwards
     * leaves the instances it already built unchanged.
     */
    private BondsProfitBreakdownScreenArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static BondsProfitBreakdownScreenArgs fromBundle(Bundle bundle) {
        BondsProfitBreakdownScreenArgs bondsProfitBreakdownScreenArgs = new BondsProfitBreakdownScreenArgs();
        // a_2.A is checked first, and when it returns false the call fails as a missing argument
        // before any cast is tried.
        if (!a_2.A(bundle, BondsProfitBreakdownScreenArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(BondsProfitBreakdownArgs.class) || Serializable.class.isAssignableFrom(BondsProfitBreakdownArgs.class)) {
            // Bundle.get returns the stored object unchanged, so a value of another type fails
            // here with ClassCastException rather than with the messages below.
            BondsProfitBreakdownArgs bondsProfitBreakdownArgs = (BondsProfitBreakdownArgs) bundle.get("args");
            // A key that is present with a null value is rejected separately from a missing key.
            if (bondsProfitBreakdownArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            bondsProfitBreakdownScreenArgs.arguments.put("args", bondsProfitBreakdownArgs);
            return bondsProfitBreakdownScreenArgs;
        } else {
            throw new UnsupportedOperationException(BondsProfitBreakdownArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public static BondsProfitBreakdownScreenArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BondsProfitBreakdownScreenArgs bondsProfitBreakdownScreenArgs = new BondsProfitBreakdownScreenArgs();
        // This path has no Parcelable or Serializable check; only presence and a non-null value
        // are enforced.
        if (!savedStateHandle.contains("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        BondsProfitBreakdownArgs bondsProfitBreakdownArgs = (BondsProfitBreakdownArgs) savedStateHandle.get("args");
        if (bondsProfitBreakdownArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        bondsProfitBreakdownScreenArgs.arguments.put("args", bondsProfitBreakdownArgs);
        return bondsProfitBreakdownScreenArgs;
    }

    public BondsProfitBreakdownArgs getArgs() {
        return (BondsProfitBreakdownArgs) this.arguments.get("args");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // An instance without the key yields an empty Bundle.
        if (this.arguments.containsKey("args")) {
            BondsProfitBreakdownArgs bondsProfitBreakdownArgs = (BondsProfitBreakdownArgs) this.arguments.get("args");
            // A null value also takes the Parcelable branch, so it is written as null under "args"
            // instead of being left out.
            if (Parcelable.class.isAssignableFrom(BondsProfitBreakdownArgs.class) || bondsProfitBreakdownArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(bondsProfitBreakdownArgs));
            } else if (Serializable.class.isAssignableFrom(BondsProfitBreakdownArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(bondsProfitBreakdownArgs));
            } else {
                throw new UnsupportedOperationException(BondsProfitBreakdownArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            BondsProfitBreakdownArgs bondsProfitBreakdownArgs = (BondsProfitBreakdownArgs) this.arguments.get("args");
            // Same branch order as toBundle, so a null value is stored as a null Parcelable here
            // too.
            if (Parcelable.class.isAssignableFrom(BondsProfitBreakdownArgs.class) || bondsProfitBreakdownArgs == null) {
                savedStateHandle.set("args", (Parcelable) Parcelable.class.cast(bondsProfitBreakdownArgs));
            } else if (Serializable.class.isAssignableFrom(BondsProfitBreakdownArgs.class)) {
                savedStateHandle.set("args", (Serializable) Serializable.class.cast(bondsProfitBreakdownArgs));
            } else {
                throw new UnsupportedOperationException(BondsProfitBreakdownArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return savedStateHandle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BondsProfitBreakdownScreenArgs bondsProfitBreakdownScreenArgs = (BondsProfitBreakdownScreenArgs) obj;
        // Key presence is compared before the values, so an absent key and a key mapped to null
        // are unequal, even though both hash to 31.
        if (this.arguments.containsKey("args") != bondsProfitBreakdownScreenArgs.arguments.containsKey("args")) {
            return false;
        }
        return getArgs() != null ? getArgs().equals(bondsProfitBreakdownScreenArgs.getArgs()) : bondsProfitBreakdownScreenArgs.getArgs() == null;
    }

    public int hashCode() {
        // Example: args hashing to 5 gives 36, and no args gives 31, so equal instances always
        // hash the same.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    public String toString() {
        return "BondsProfitBreakdownScreenArgs{args=" + getArgs() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(BondsProfitBreakdownScreenArgs navArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies the source map, so changes made through this builder never reach navArgs.
            hashMap.putAll(navArgs.arguments);
        }

        public Builder(BondsProfitBreakdownArgs bondsProfitBreakdownArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (bondsProfitBreakdownArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("args", bondsProfitBreakdownArgs);
        }

        public BondsProfitBreakdownScreenArgs build() {
            return new BondsProfitBreakdownScreenArgs(this.arguments);
        }

        public BondsProfitBreakdownArgs getArgs() {
            return (BondsProfitBreakdownArgs) this.arguments.get("args");
        }

        /**
         * Returns this so calls can be chained; a null argument throws and keeps the previous
         * value.
         */
        public Builder setArgs(BondsProfitBreakdownArgs bondsProfitBreakdownArgs) {
            if (bondsProfitBreakdownArgs != null) {
                this.arguments.put("args", bondsProfitBreakdownArgs);
                return this;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
    }
}
