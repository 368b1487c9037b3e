/*
 * Carries a single required RealEstateArgs value under the key "args" and moves it between a
 * Bundle, a SavedStateHandle and a Builder. Reading from a Bundle or a handle throws
 * IllegalArgumentException when the key is absent or holds null. Writing uses the same key, so the
 * two directions round-trip. Both constructors are private, so instances come only from the two
 * static readers and the Builder.
 */
package com.pritatec.estate.ui.invest.available;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;
import com.pritatec.estate.ui.RealEstateArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RealEstateAvailableFragmentArgs implements NavArgs {
    /**
     * Holds at most one entry. The readers and the Builder put a value there before the instance
     * is returned.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty. Only the static readers use this constructor, and they fill the map
     * before returning.
     */
    private RealEstateAvailableFragmentArgs() {
    }

    private RealEstateAvailableFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static RealEstateAvailableFragmentArgs fromBundle(Bundle bundle) {
        RealEstateAvailableFragmentArgs realEstateAvailableFragmentArgs = new RealEstateAvailableFragmentArgs();
        // a_2.A decides whether the bundle is read at all. When it returns false, the method
        // reaches the final throw for a missing argument.
        if (a_2.A(bundle, RealEstateAvailableFragmentArgs.class, "args")) {
            // Because this test uses the declared class, it cannot vary between calls. A stored
            // object of the wrong runtime type still fails at the cast.
            if (Parcelable.class.isAssignableFrom(RealEstateArgs.class) || Serializable.class.isAssignableFrom(RealEstateArgs.class)) {
                RealEstateArgs realEstateArgs = (RealEstateArgs) bundle.get("args");
                if (realEstateArgs == null) {
                    throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
                }
                realEstateAvailableFragmentArgs.arguments.put("args", realEstateArgs);
                return realEstateAvailableFragmentArgs;
            }
            throw new UnsupportedOperationException(RealEstateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }

    public static RealEstateAvailableFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        RealEstateAvailableFragmentArgs realEstateAvailableFragmentArgs = new RealEstateAvailableFragmentArgs();
        // Checks only that the key is present, so a value of another type fails the cast with
        // ClassCastException.
        if (savedStateHandle.contains("args")) {
            RealEstateArgs realEstateArgs = (RealEstateArgs) savedStateHandle.get("args");
            if (realEstateArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            realEstateAvailableFragmentArgs.arguments.put("args", realEstateArgs);
            return realEstateAvailableFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }

    public RealEstateArgs getArgs() {
        return (RealEstateArgs) this.arguments.get("args");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            RealEstateArgs realEstateArgs = (RealEstateArgs) this.arguments.get("args");
            // A null value goes to putParcelable whatever the class, and an absent key leaves the
            // Bundle empty.
            if (Parcelable.class.isAssignableFrom(RealEstateArgs.class) || realEstateArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(realEstateArgs));
            } else if (Serializable.class.isAssignableFrom(RealEstateArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(realEstateArgs));
            } else {
                throw new UnsupportedOperationException(RealEstateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            RealEstateArgs realEstateArgs = (RealEstateArgs) this.arguments.get("args");
            // Uses the same branching as toBundle, so fromSavedStateHandle finds the value under
            // "args" in either case.
            if (Parcelable.class.isAssignableFrom(RealEstateArgs.class) || realEstateArgs == null) {
                savedStateHandle.set("args", (Parcelable) Parcelable.class.cast(realEstateArgs));
            } else if (Serializable.class.isAssignableFrom(RealEstateArgs.class)) {
                savedStateHandle.set("args", (Serializable) Serializable.class.cast(realEstateArgs));
            } else {
                throw new UnsupportedOperationException(RealEstateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        RealEstateAvailableFragmentArgs realEstateAvailableFragmentArgs = (RealEstateAvailableFragmentArgs) object;
        // The two objects are unequal when only one side has the key, even if the other side's
        // stored value is null.
        if (this.arguments.containsKey("args") != realEstateAvailableFragmentArgs.arguments.containsKey("args")) {
            return false;
        }
        return getArgs() != null ? getArgs().equals(realEstateAvailableFragmentArgs.getArgs()) : realEstateAvailableFragmentArgs.getArgs() == null;
    }

    @Override
    public int hashCode() {
        // Returns 31 when args is null. Otherwise it returns 31 plus the args hash under int
        // wraparound, so a hash of -31 gives 0.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RealEstateAvailableFragmentArgs{args=" + getArgs() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(RealEstateArgs realEstateArgs) {
            this.arguments = new HashMap();
            if (realEstateArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", realEstateArgs);
        }

        /**
         * Copies the entries of an existing instance, so the copy can be changed through setArgs
         * and rebuilt without touching the source.
         */
        public Builder(RealEstateAvailableFragmentArgs realEstateAvailableFragmentArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(realEstateAvailableFragmentArgs.arguments);
        }

        /**
         * The private constructor copies this map, so later setArgs calls do not reach the
         * returned instance.
         */
        public RealEstateAvailableFragmentArgs build() {
            return new RealEstateAvailableFragmentArgs(this.arguments);
        }

        public RealEstateArgs getArgs() {
            return (RealEstateArgs) this.arguments.get("args");
        }

        /**
         * Rejects null the same way as the first constructor and returns this for chaining.
         */
        public Builder setArgs(RealEstateArgs realEstateArgs) {
            if (realEstateArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", realEstateArgs);
            return this;
        }
    }
}
