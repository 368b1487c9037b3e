/*
 * Carries one required navigation argument, a BondDetailsArgs stored under the key "args", between
 * a Bundle or SavedStateHandle and the code that reads it. An instance comes from fromBundle,
 * fromSavedStateHandle or Builder.build, and each instance keeps its own private HashMap, so later
 * changes to a builder or source map do not reach it. toBundle and toSavedStateHandle write the
 * value back out, trying the Parcelable path before the Serializable one. equals and hashCode look
 * only at the "args" entry.
 */
package com.pritatec.bonds.ui.invest.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class BondDetailsFragmentArgs implements NavArgs {
    /**
     * Holds at most the "args" entry. A map without it can arrive only through the public HashMap
     * constructor; then getArgs returns null and toBundle yields an empty Bundle.
     */
    private final HashMap arguments;

    /**
     * Copies the given map instead of keeping it, so a Builder that is changed after build cannot
     * alter this instance.
     */
    private BondDetailsFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * The int parameter is ignored; this only makes the copying constructor reachable from
     * Builder.build.
     */
    public BondDetailsFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    private BondDetailsFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static BondDetailsFragmentArgs fromBundle(Bundle bundle) {
        // Starts empty, and "args" is put only after every check below passes, so a failing call
        // never returns a partly filled instance.
        BondDetailsFragmentArgs bondDetailsFragmentArgs = new BondDetailsFragmentArgs();
        // False when the bundle has no "args" entry
        if (!a_2.A(bundle, BondDetailsFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        // Runs before the value is read, so a type that is neither Parcelable nor Serializable
        // fails with UnsupportedOperationException even when the key is present.
        if (!Parcelable.class.isAssignableFrom(BondDetailsArgs.class) && !Serializable.class.isAssignableFrom(BondDetailsArgs.class)) {
            throw new UnsupportedOperationException(BondDetailsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        BondDetailsArgs bondDetailsArgs = (BondDetailsArgs) bundle.get("args");
        // A key that is present but mapped to null is rejected separately from a missing key, with
        // its own message.
        if (bondDetailsArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        bondDetailsFragmentArgs.arguments.put("args", bondDetailsArgs);
        return bondDetailsFragmentArgs;
    }

    public static BondDetailsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BondDetailsFragmentArgs bondDetailsFragmentArgs = new BondDetailsFragmentArgs();
        // Same presence and null checks as fromBundle, but without the Parcelable/Serializable
        // test before get.
        if (!savedStateHandle.contains("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        BondDetailsArgs bondDetailsArgs = (BondDetailsArgs) savedStateHandle.get("args");
        if (bondDetailsArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        bondDetailsFragmentArgs.arguments.put("args", bondDetailsArgs);
        return bondDetailsFragmentArgs;
    }

    public BondDetailsArgs getArgs() {
        return (BondDetailsArgs) this.arguments.get("args");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // With no "args" key the returned Bundle is empty, and fromBundle would later reject it as
        // missing.
        if (this.arguments.containsKey("args")) {
            BondDetailsArgs bondDetailsArgs = (BondDetailsArgs) this.arguments.get("args");
            // A null value takes this branch even for a type that is only Serializable, because
            // Class.cast(null) returns null and putParcelable then stores a null entry.
            if (Parcelable.class.isAssignableFrom(BondDetailsArgs.class) || bondDetailsArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(bondDetailsArgs));
            } else {
                if (!Serializable.class.isAssignableFrom(BondDetailsArgs.class)) {
                    throw new UnsupportedOperationException(BondDetailsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(bondDetailsArgs));
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            BondDetailsArgs bondDetailsArgs = (BondDetailsArgs) this.arguments.get("args");
            // Same branch choice as toBundle, so a null value is set as a null entry rather than
            // leaving the key out.
            if (Parcelable.class.isAssignableFrom(BondDetailsArgs.class) || bondDetailsArgs == null) {
                savedStateHandle.set("args", (Parcelable) Parcelable.class.cast(bondDetailsArgs));
            } else {
                if (!Serializable.class.isAssignableFrom(BondDetailsArgs.class)) {
                    throw new UnsupportedOperationException(BondDetailsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                savedStateHandle.set("args", (Serializable) Serializable.class.cast(bondDetailsArgs));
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
        BondDetailsFragmentArgs bondDetailsFragmentArgs = (BondDetailsFragmentArgs) object;
        // Key presence is compared first, so an instance with "args" mapped to null differs from
        // one with no "args" key, although getArgs returns null for both.
        if (this.arguments.containsKey("args") != bondDetailsFragmentArgs.arguments.containsKey("args")) {
            return false;
        }
        return getArgs() != null ? getArgs().equals(bondDetailsFragmentArgs.getArgs()) : bondDetailsFragmentArgs.getArgs() == null;
    }

    @Override
    public int hashCode() {
        // Hashes only the value: a null or absent value gives 31 + 0 = 31, so the two cases equals
        // keeps apart share a hash code, which the equals/hashCode contract allows.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BondDetailsFragmentArgs{args=" + getArgs() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(BondDetailsFragmentArgs bondDetailsFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies the source's map, so setArgs on this builder leaves the original instance
            // unchanged.
            hashMap.putAll(bondDetailsFragmentArgs.arguments);
        }

        public Builder(BondDetailsArgs bondDetailsArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (bondDetailsArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("args", bondDetailsArgs);
        }

        public BondDetailsFragmentArgs build() {
            // The constructor copies this map again, so one builder can build several independent
            // instances.
            return new BondDetailsFragmentArgs(this.arguments, 0);
        }

        public BondDetailsArgs getArgs() {
            return (BondDetailsArgs) this.arguments.get("args");
        }

        /**
         * Rejects null, so an instance built from the second constructor and setArgs always holds
         * a non-null value; returns this so calls can be chained.
         */
        public Builder setArgs(BondDetailsArgs bondDetailsArgs) {
            if (bondDetailsArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", bondDetailsArgs);
            return this;
        }
    }
}
