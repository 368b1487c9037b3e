/*
 * Holds the one required navigation argument, a ChangeLoansPriorityArgs stored under the key
 * "args", for the loan priority screen. fromBundle and fromSavedStateHandle read that key and
 * throw when it is missing or null. toBundle and toSavedStateHandle write it back under the same
 * key. The nested Builder keeps its own map of entries, and each build call copies that map into a
 * new instance, so an instance does not change after it is built.
 */
package com.pritatec.loans.ui.priority;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class ChangeLoansPriorityFragmentArgs implements NavArgs {
    /**
     * At most one entry, keyed "args". Every shown path that stores a value first rejects null, so
     * a stored value is never null. The map is private and is read only through getArgs and the
     * writers below.
     */
    private final HashMap arguments;

    /**
     * Used only by the two static factories. Each fills the map before returning and throws
     * otherwise, so neither factory hands out an empty instance.
     */
    private ChangeLoansPriorityFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the builder's entries into a fresh map, so a later setArgs on the same Builder leaves
     * this instance unchanged. putAll copies references only, so the args object itself is shared.
     */
    private ChangeLoansPriorityFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static ChangeLoansPriorityFragmentArgs fromBundle(Bundle bundle) {
        ChangeLoansPriorityArgs changeLoansPriorityArgs;
        ChangeLoansPriorityFragmentArgs changeLoansPriorityFragmentArgs = new ChangeLoansPriorityFragmentArgs();
        // When a_2.A returns false, the argument is reported as missing. Otherwise the type check
        // below runs before the value is read.
        if (a_2.A(bundle, ChangeLoansPriorityFragmentArgs.class, "args")) {
            // This check runs on the class at runtime. A type that implements neither Parcelable
            // nor Serializable is rejected with UnsupportedOperationException before the bundle is
            // read.
            if (Parcelable.class.isAssignableFrom(ChangeLoansPriorityArgs.class) || Serializable.class.isAssignableFrom(ChangeLoansPriorityArgs.class)) {
                // The cast throws ClassCastException if the stored object has another type. A
                // present key holding null passes here and is rejected after the read.
                changeLoansPriorityArgs = (ChangeLoansPriorityArgs) bundle.get("args");
            } else {
                throw new UnsupportedOperationException(ChangeLoansPriorityArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        // The null test comes after the read, so a key that is present but null gets its own
        // message, distinct from a missing key.
        if (changeLoansPriorityArgs != null) {
            changeLoansPriorityFragmentArgs.arguments.put("args", changeLoansPriorityArgs);
            return changeLoansPriorityFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }

    /**
     * Follows the same rules as fromBundle: a missing key and a null value each throw
     * IllegalArgumentException. This path makes no Parcelable or Serializable check before the
     * cast.
     */
    public static ChangeLoansPriorityFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ChangeLoansPriorityFragmentArgs changeLoansPriorityFragmentArgs = new ChangeLoansPriorityFragmentArgs();
        if (savedStateHandle.contains("args")) {
            ChangeLoansPriorityArgs changeLoansPriorityArgs = (ChangeLoansPriorityArgs) savedStateHandle.get("args");
            if (changeLoansPriorityArgs != null) {
                changeLoansPriorityFragmentArgs.arguments.put("args", changeLoansPriorityArgs);
            } else {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return changeLoansPriorityFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ChangeLoansPriorityFragmentArgs changeLoansPriorityFragmentArgs = (ChangeLoansPriorityFragmentArgs) obj;
        // Presence is compared first because getArgs returns null both for an absent key and for a
        // null value. This check keeps those two cases apart.
        if (this.arguments.containsKey("args") != changeLoansPriorityFragmentArgs.arguments.containsKey("args")) {
            return false;
        }
        // A null-safe comparison that hands off to the args object's own equals once presence
        // matches.
        if (getArgs() == null ? changeLoansPriorityFragmentArgs.getArgs() == null : getArgs().equals(changeLoansPriorityFragmentArgs.getArgs())) {
            return true;
        }
        return false;
    }

    public ChangeLoansPriorityArgs getArgs() {
        return (ChangeLoansPriorityArgs) this.arguments.get("args");
    }

    @Override
    public int hashCode() {
        // With no entry the result is 31 + 0 = 31. Otherwise it is 31 plus the value's hash, which
        // stays consistent with equals because equal values give equal hashes.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    /**
     * Writes under the same "args" key the factories read. An instance with no entry gives an
     * empty Bundle.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            ChangeLoansPriorityArgs changeLoansPriorityArgs = (ChangeLoansPriorityArgs) this.arguments.get("args");
            // A null value takes the Parcelable branch because Class.cast accepts null, so
            // putParcelable stores null. When the class implements both interfaces, Parcelable
            // wins.
            if (Parcelable.class.isAssignableFrom(ChangeLoansPriorityArgs.class) || changeLoansPriorityArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(changeLoansPriorityArgs));
            } else if (Serializable.class.isAssignableFrom(ChangeLoansPriorityArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(changeLoansPriorityArgs));
            } else {
                // Reached only for a non-null value whose class implements neither interface.
                throw new UnsupportedOperationException(ChangeLoansPriorityArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    /**
     * Follows toBundle step for step, with the same branch order, but writes into a new
     * SavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            ChangeLoansPriorityArgs changeLoansPriorityArgs = (ChangeLoansPriorityArgs) this.arguments.get("args");
            if (Parcelable.class.isAssignableFrom(ChangeLoansPriorityArgs.class) || changeLoansPriorityArgs == null) {
                savedStateHandle.set("args", (Parcelable) Parcelable.class.cast(changeLoansPriorityArgs));
            } else if (Serializable.class.isAssignableFrom(ChangeLoansPriorityArgs.class)) {
                savedStateHandle.set("args", (Serializable) Serializable.class.cast(changeLoansPriorityArgs));
            } else {
                throw new UnsupportedOperationException(ChangeLoansPriorityArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "ChangeLoansPriorityFragmentArgs{args=" + getArgs() + "}";
    }

    /**
     * A mutable holder for building instances. Each build copies its map, so one Builder can
     * produce several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from an existing instance's entries, so "args" is kept until setArgs replaces it.
         */
        public Builder(ChangeLoansPriorityFragmentArgs changeLoansPriorityFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(changeLoansPriorityFragmentArgs.arguments);
        }

        /**
         * Rejects null at once, so a Builder made this way always has "args" when build is called.
         */
        public Builder(ChangeLoansPriorityArgs changeLoansPriorityArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (changeLoansPriorityArgs != null) {
                hashMap.put("args", changeLoansPriorityArgs);
                return;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        public ChangeLoansPriorityFragmentArgs build() {
            return new ChangeLoansPriorityFragmentArgs(this.arguments);
        }

        public ChangeLoansPriorityArgs getArgs() {
            return (ChangeLoansPriorityArgs) this.arguments.get("args");
        }

        /**
         * Replaces the stored value and returns this for chaining. Rejecting null keeps the rule
         * that a stored value is never null.
         */
        public Builder setArgs(ChangeLoansPriorityArgs changeLoansPriorityArgs) {
            if (changeLoansPriorityArgs != null) {
                this.arguments.put("args", changeLoansPriorityArgs);
                return this;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
    }
}
