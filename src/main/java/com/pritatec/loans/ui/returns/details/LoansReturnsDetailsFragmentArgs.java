/*
 * Carries the single required LoansReturnsDetailsArgs, kept under "args", that the loan returns
 * detail screen needs. The static factories take it from a Bundle or a SavedStateHandle and fail
 * fast when the key is absent or holds null. The two writers put it back under that key. The inner
 * Builder accumulates the entry in its own map and hands a copy to each object it builds.
 */
package com.pritatec.loans.ui.returns.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class LoansReturnsDetailsFragmentArgs implements NavArgs {
    /**
     * Holds zero or one entry under "args". Every shown store first refuses null, and only getArgs
     * and the writers read the map.
     */
    private final HashMap arguments;

    /**
     * Starts empty. fromBundle and fromSavedStateHandle either fill it or throw, so neither
     * returns an object without args.
     */
    private LoansReturnsDetailsFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Builds on a private copy of the Builder's map, so the Builder can keep changing without
     * touching this object. Only the map is copied; the args value is the same object.
     */
    private LoansReturnsDetailsFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static LoansReturnsDetailsFragmentArgs fromBundle(Bundle bundle) {
        LoansReturnsDetailsArgs loansReturnsDetailsArgs;
        LoansReturnsDetailsFragmentArgs loansReturnsDetailsFragmentArgs = new LoansReturnsDetailsFragmentArgs();
        // A false result from a_2.A means the argument is missing, and IllegalArgumentException
        // follows. A true result leads to the class check.
        if (a_2.A(bundle, LoansReturnsDetailsFragmentArgs.class, "args")) {
            // The class is tested at runtime. If it is neither Parcelable nor Serializable,
            // UnsupportedOperationException is thrown and the bundle is never read.
            if (Parcelable.class.isAssignableFrom(LoansReturnsDetailsArgs.class) || Serializable.class.isAssignableFrom(LoansReturnsDetailsArgs.class)) {
                // A stored object of another type makes this cast throw ClassCastException. A
                // stored null gets through and is refused just after.
                loansReturnsDetailsArgs = (LoansReturnsDetailsArgs) bundle.get("args");
            } else {
                throw new UnsupportedOperationException(LoansReturnsDetailsArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        // This check is separate from the key check, so "present but null" and "missing" give
        // different messages.
        if (loansReturnsDetailsArgs != null) {
            loansReturnsDetailsFragmentArgs.arguments.put("args", loansReturnsDetailsArgs);
            return loansReturnsDetailsFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }

    /**
     * A null value and an absent key each end in IllegalArgumentException. Unlike fromBundle, no
     * interface check on the class comes before the cast.
     */
    public static LoansReturnsDetailsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        LoansReturnsDetailsFragmentArgs loansReturnsDetailsFragmentArgs = new LoansReturnsDetailsFragmentArgs();
        if (savedStateHandle.contains("args")) {
            LoansReturnsDetailsArgs loansReturnsDetailsArgs = (LoansReturnsDetailsArgs) savedStateHandle.get("args");
            if (loansReturnsDetailsArgs != null) {
                loansReturnsDetailsFragmentArgs.arguments.put("args", loansReturnsDetailsArgs);
            } else {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return loansReturnsDetailsFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LoansReturnsDetailsFragmentArgs loansReturnsDetailsFragmentArgs = (LoansReturnsDetailsFragmentArgs) obj;
        // Key presence is tested before the values because getArgs gives null both when the key is
        // missing and when it maps to null.
        if (this.arguments.containsKey("args") != loansReturnsDetailsFragmentArgs.arguments.containsKey("args")) {
            return false;
        }
        // Handles a null on this side and otherwise defers to the value's equals.
        if (getArgs() == null ? loansReturnsDetailsFragmentArgs.getArgs() == null : getArgs().equals(loansReturnsDetailsFragmentArgs.getArgs())) {
            return true;
        }
        return false;
    }

    public LoansReturnsDetailsArgs getArgs() {
        return (LoansReturnsDetailsArgs) this.arguments.get("args");
    }

    @Override
    public int hashCode() {
        // Example: an object without args hashes to 31. With args it hashes to 31 plus that
        // value's hash, so equal objects hash alike.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    /**
     * Uses the key the factories read. With no entry the returned Bundle is empty.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            LoansReturnsDetailsArgs loansReturnsDetailsArgs = (LoansReturnsDetailsArgs) this.arguments.get("args");
            // Null goes through putParcelable, because Class.cast lets null pass. Parcelable is
            // tried before Serializable, so a class implementing both is stored as Parcelable.
            if (Parcelable.class.isAssignableFrom(LoansReturnsDetailsArgs.class) || loansReturnsDetailsArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(loansReturnsDetailsArgs));
            } else if (Serializable.class.isAssignableFrom(LoansReturnsDetailsArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(loansReturnsDetailsArgs));
            } else {
                // Only a non-null value of a class implementing neither interface gets here.
                throw new UnsupportedOperationException(LoansReturnsDetailsArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    /**
     * Uses the same branching as toBundle, with a new SavedStateHandle as the target.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            LoansReturnsDetailsArgs loansReturnsDetailsArgs = (LoansReturnsDetailsArgs) this.arguments.get("args");
            if (Parcelable.class.isAssignableFrom(LoansReturnsDetailsArgs.class) || loansReturnsDetailsArgs == null) {
                savedStateHandle.set("args", (Parcelable) Parcelable.class.cast(loansReturnsDetailsArgs));
            } else if (Serializable.class.isAssignableFrom(LoansReturnsDetailsArgs.class)) {
                savedStateHandle.set("args", (Serializable) Serializable.class.cast(loansReturnsDetailsArgs));
            } else {
                throw new UnsupportedOperationException(LoansReturnsDetailsArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "LoansReturnsDetailsFragmentArgs{args=" + getArgs() + "}";
    }

    /**
     * Mutable staging map. Since build copies it, repeated builds from one Builder give separate
     * objects.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Takes over the given object's entries; args stays until setArgs overwrites it.
         */
        public Builder(LoansReturnsDetailsFragmentArgs loansReturnsDetailsFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(loansReturnsDetailsFragmentArgs.arguments);
        }

        /**
         * Refuses null straight away, so build from a Builder made here always carries args.
         */
        public Builder(LoansReturnsDetailsArgs loansReturnsDetailsArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (loansReturnsDetailsArgs != null) {
                hashMap.put("args", loansReturnsDetailsArgs);
                return;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        public LoansReturnsDetailsFragmentArgs build() {
            return new LoansReturnsDetailsFragmentArgs(this.arguments);
        }

        public LoansReturnsDetailsArgs getArgs() {
            return (LoansReturnsDetailsArgs) this.arguments.get("args");
        }

        /**
         * Overwrites args and returns this for chaining. The null refusal keeps stored values
         * non-null.
         */
        public Builder setArgs(LoansReturnsDetailsArgs loansReturnsDetailsArgs) {
            if (loansReturnsDetailsArgs != null) {
                this.arguments.put("args", loansReturnsDetailsArgs);
                return this;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
    }
}
