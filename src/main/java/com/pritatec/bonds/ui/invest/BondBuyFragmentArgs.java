/*
 * Holds the one required BondBuyArgs for the bond buy fragment under the key "args" and converts
 * it to and from a Bundle or a SavedStateHandle. Both static factories start from an empty map and
 * put the value only after it passes the presence and non-null checks. The two writers put it back
 * under the same key, choosing Parcelable or Serializable from the class hierarchy of BondBuyArgs.
 * Builder edits a private copy of the map, and build copies it again into a new instance.
 */
package com.pritatec.bonds.ui.invest;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class BondBuyFragmentArgs implements NavArgs {
    /**
     * Holds at most the single key "args"; an instance reached through any public factory or
     * Builder always has a non-null value there.
     */
    private final HashMap arguments;

    private BondBuyFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Taking a copy keeps built instances separate from later setArgs calls on the same Builder.
     */
    private BondBuyFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static BondBuyFragmentArgs fromBundle(Bundle bundle) {
        BondBuyFragmentArgs bondBuyFragmentArgs = new BondBuyFragmentArgs();
        // The a_2.A call decides whether the argument counts as present, and a false result throws
        // before the bundle is read.
        if (!com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, BondBuyFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(BondBuyArgs.class) || Serializable.class.isAssignableFrom(BondBuyArgs.class)) {
            // The cast fails with ClassCastException if the bundle holds some other type under
            // "args".
            BondBuyArgs bondBuyArgs = (BondBuyArgs) bundle.get("args");
            // A key that exists but maps to null is reported with its own message.
            if (bondBuyArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            bondBuyFragmentArgs.arguments.put("args", bondBuyArgs);
            return bondBuyFragmentArgs;
        } else {
            throw new UnsupportedOperationException(BondBuyArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public static BondBuyFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BondBuyFragmentArgs bondBuyFragmentArgs = new BondBuyFragmentArgs();
        // Only presence and non-null are checked on this path, with no test of the Parcelable or
        // Serializable capability.
        if (!savedStateHandle.contains("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        BondBuyArgs bondBuyArgs = (BondBuyArgs) savedStateHandle.get("args");
        if (bondBuyArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        bondBuyFragmentArgs.arguments.put("args", bondBuyArgs);
        return bondBuyFragmentArgs;
    }

    /**
     * Returns null if the key is absent.
     */
    public BondBuyArgs getArgs() {
        return (BondBuyArgs) this.arguments.get("args");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Without the key the result is an empty Bundle.
        if (this.arguments.containsKey("args")) {
            BondBuyArgs bondBuyArgs = (BondBuyArgs) this.arguments.get("args");
            // The null test sends a null value to putParcelable, so the key is still written, with
            // a null value.
            if (Parcelable.class.isAssignableFrom(BondBuyArgs.class) || bondBuyArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(bondBuyArgs));
            } else if (Serializable.class.isAssignableFrom(BondBuyArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(bondBuyArgs));
            } else {
                throw new UnsupportedOperationException(BondBuyArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            BondBuyArgs bondBuyArgs = (BondBuyArgs) this.arguments.get("args");
            // Mirrors toBundle, so a null value is stored as a null Parcelable.
            if (Parcelable.class.isAssignableFrom(BondBuyArgs.class) || bondBuyArgs == null) {
                savedStateHandle.set("args", (Parcelable) Parcelable.class.cast(bondBuyArgs));
            } else if (Serializable.class.isAssignableFrom(BondBuyArgs.class)) {
                savedStateHandle.set("args", (Serializable) Serializable.class.cast(bondBuyArgs));
            } else {
                throw new UnsupportedOperationException(BondBuyArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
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
        BondBuyFragmentArgs bondBuyFragmentArgs = (BondBuyFragmentArgs) obj;
        // Comparing key presence first makes an absent key unequal to a key holding null.
        if (this.arguments.containsKey("args") != bondBuyFragmentArgs.arguments.containsKey("args")) {
            return false;
        }
        return getArgs() != null ? getArgs().equals(bondBuyFragmentArgs.getArgs()) : bondBuyFragmentArgs.getArgs() == null;
    }

    public int hashCode() {
        // Example: args with hash 10 gives 41, and null args gives 31, which matches equals for
        // equal values.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    public String toString() {
        return "BondBuyFragmentArgs{args=" + getArgs() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(BondBuyFragmentArgs navArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // The builder gets its own copy, so setArgs never alters navArgs.
            hashMap.putAll(navArgs.arguments);
        }

        public Builder(BondBuyArgs bondBuyArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // The map has already been created before this check, so a null argument throws
            // without any partly built Builder escaping.
            if (bondBuyArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("args", bondBuyArgs);
        }

        public BondBuyFragmentArgs build() {
            // Each call builds a fresh instance from a copy, so calling build twice gives two
            // independent objects.
            return new BondBuyFragmentArgs(this.arguments);
        }

        public BondBuyArgs getArgs() {
            return (BondBuyArgs) this.arguments.get("args");
        }

        public Builder setArgs(BondBuyArgs bondBuyArgs) {
            // Returns this for chaining; null throws and the earlier value stays.
            if (bondBuyArgs != null) {
                this.arguments.put("args", bondBuyArgs);
                return this;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
    }
}
