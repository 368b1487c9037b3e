/*
 * Carries the one required navigation argument, a BiometryArgs stored under the key "args", for
 * the biometry declined screen. The receiving side builds an instance with fromBundle or
 * fromSavedStateHandle, the sending side uses the Builder, and toBundle or toSavedStateHandle
 * write the value back out under the same key. The private arguments map is the only state, and
 * every shown entry point that takes input rejects a missing or null value, so an instance made
 * through them holds a non-null args. equals and hashCode depend only on that stored value.
 */
package com.pritatec.core.ui.login.setup.biometry.declined;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;
import com.pritatec.core.ui.login.setup.biometry.BiometryArgs;

import java.io.Serializable;
import java.util.HashMap;

public class BiometryDeclinedFragmentArgs implements NavArgs {
    /**
     * Untyped map keyed by argument name; only "args" is ever put, and getArgs casts on read, so a
     * value of the wrong type would fail at that cast rather than when stored.
     */
    private final HashMap arguments = new HashMap();

    private BiometryDeclinedFragmentArgs() {
    }

    /**
     * Copies the Builder's map, so later setArgs calls on the same Builder do not change an
     * instance already built.
     */
    private BiometryDeclinedFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static BiometryDeclinedFragmentArgs fromBundle(Bundle bundle) {
        BiometryDeclinedFragmentArgs biometryDeclinedFragmentArgs = new BiometryDeclinedFragmentArgs();
        // Continues only when the a_2.A check on this bundle and the "args" key passes; otherwise
        // it throws IllegalArgumentException for a missing argument with no default.
        if (a_2.A(bundle, BiometryDeclinedFragmentArgs.class, "args")) {
            Class<BiometryArgs> cls = BiometryArgs.class;
            // Checked against the class, not the value, so the result is the same on every call;
            // it guards the untyped bundle.get that follows.
            if (Parcelable.class.isAssignableFrom(cls) || Serializable.class.isAssignableFrom(cls)) {
                BiometryArgs biometryArgs = (BiometryArgs)bundle.get("args");
                // A key that is present but holds null is rejected too, so absent and null both
                // end in IllegalArgumentException, each with its own message.
                if (biometryArgs == null) {
                    throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
                } else {
                    biometryDeclinedFragmentArgs.arguments.put("args", biometryArgs);
                    return biometryDeclinedFragmentArgs;
                }
            } else {
                throw new UnsupportedOperationException(cls.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
    }

    public static BiometryDeclinedFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BiometryDeclinedFragmentArgs biometryDeclinedFragmentArgs = new BiometryDeclinedFragmentArgs();
        // Same missing and null rules as fromBundle, but read from a SavedStateHandle, with no
        // Parcelable or Serializable check on this path.
        if (savedStateHandle.contains("args")) {
            BiometryArgs biometryArgs = (BiometryArgs)savedStateHandle.get("args");
            if (biometryArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            } else {
                biometryDeclinedFragmentArgs.arguments.put("args", biometryArgs);
                return biometryDeclinedFragmentArgs;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean bl = true;
        if (this == o) {
            return true;
        }
        // Requires the exact same class rather than an instanceof match.
        if (o != null && this.getClass() == o.getClass()) {
            BiometryDeclinedFragmentArgs biometryDeclinedFragmentArgs = (BiometryDeclinedFragmentArgs)o;
            // Key presence is compared before the values, so an instance holding "args" mapped to
            // null differs from one with no "args" entry, even though getArgs gives null for both.
            if (this.arguments.containsKey("args") != biometryDeclinedFragmentArgs.arguments.containsKey("args")) {
                return false;
            }
            if (this.getArgs() != null) {
                if (!this.getArgs().equals(biometryDeclinedFragmentArgs.getArgs())) {
                    return false;
                }
            } else if (biometryDeclinedFragmentArgs.getArgs() != null) {
                return false;
            }
        } else {
            bl = false;
        }
        return bl;
    }

    public BiometryArgs getArgs() {
        return (BiometryArgs)this.arguments.get("args");
    }

    @Override
    public int hashCode() {
        BiometryArgs biometryArgs;
        if (this.getArgs() != null) {
            biometryArgs = this.getArgs();
        } else {
            biometryArgs = null;
        }
        // Example: args whose hashCode is 7 gives 31 + 7 = 38; null or absent args gives 31.
        return 31 + (biometryArgs != null ? biometryArgs.hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            BiometryArgs biometryArgs = (BiometryArgs)this.arguments.get("args");
            // The Serializable path is taken only for a non-null value of a type that is not
            // Parcelable; a Parcelable type, or a null value, goes to putParcelable. With no
            // "args" key the returned bundle is empty.
            if (!Parcelable.class.isAssignableFrom(BiometryArgs.class) && biometryArgs != null) {
                if (Serializable.class.isAssignableFrom(BiometryArgs.class)) {
                    bundle.putSerializable("args", (Serializable)Serializable.class.cast(biometryArgs));
                } else {
                    throw new UnsupportedOperationException(BiometryArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("args", (Parcelable)Parcelable.class.cast(biometryArgs));
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            BiometryArgs biometryArgs = (BiometryArgs)this.arguments.get("args");
            // Same branch choice as toBundle, writing into a new SavedStateHandle; an absent key
            // leaves the handle empty.
            if (!Parcelable.class.isAssignableFrom(BiometryArgs.class) && biometryArgs != null) {
                if (Serializable.class.isAssignableFrom(BiometryArgs.class)) {
                    savedStateHandle.set("args", (Serializable)Serializable.class.cast(biometryArgs));
                } else {
                    throw new UnsupportedOperationException(BiometryArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("args", (Parcelable)Parcelable.class.cast(biometryArgs));
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "BiometryDeclinedFragmentArgs{args=" + this.getArgs() + "}";
    }

    /**
     * Mutable form for the sending side: start from a BiometryArgs or from an existing instance,
     * replace the value with setArgs if needed, then call build.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(BiometryDeclinedFragmentArgs biometryDeclinedFragmentArgs) {
            this.arguments = new HashMap();
            // Copies the entries, so changes made through this Builder leave the source instance
            // as it was.
            this.arguments.putAll(biometryDeclinedFragmentArgs.arguments);
        }

        public Builder(BiometryArgs biometryArgs) {
            this.arguments = new HashMap();
            if (biometryArgs != null) {
                this.arguments.put("args", biometryArgs);
            } else {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
        }

        public BiometryDeclinedFragmentArgs build() {
            return new BiometryDeclinedFragmentArgs(this.arguments);
        }

        public BiometryArgs getArgs() {
            return (BiometryArgs)this.arguments.get("args");
        }

        /**
         * Returns this so calls can be chained; a null argument throws and keeps the previous
         * value.
         */
        public Builder setArgs(BiometryArgs biometryArgs) {
            if (biometryArgs != null) {
                this.arguments.put("args", biometryArgs);
                return this;
            } else {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
        }
    }

}
