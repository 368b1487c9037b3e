/*
 * Wraps the one required navigation argument "args" of the buy fragment, a LanviLioArgs, in a
 * private map keyed by that name. Incoming values arrive through fromBundle or
 * fromSavedStateHandle, or are assembled with Builder, and toBundle and toSavedStateHandle write
 * them back under the same key. A missing key or a null value is refused with
 * IllegalArgumentException wherever a value enters. Whether the value goes out as Parcelable or
 * Serializable depends only on the LanviLioArgs class.
 */
package com.pritatec.etfs.ui.invest.buy;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class LanviLioFragmentArgs implements NavArgs {
    /**
     * Holds at most the single "args" entry, and equals, hashCode and the writers all read it from
     * here.
     */
    private final HashMap arguments = new HashMap();

    private LanviLioFragmentArgs() {
    }

    /**
     * Reached only through Builder.build. The entries are copied, but the LanviLioArgs object is
     * not, so the builder and the built args share it.
     */
    private LanviLioFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static LanviLioFragmentArgs fromBundle(Bundle bundle) {
        LanviLioFragmentArgs lanviLioFragmentArgs = new LanviLioFragmentArgs();
        // Set before reading so that the stored LanviLioArgs can be unparcelled with the app's own
        // classes.
        bundle.setClassLoader(LanviLioFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(LanviLioArgs.class) || Serializable.class.isAssignableFrom(LanviLioArgs.class)) {
            // Runs only if LanviLioArgs is Parcelable or Serializable. A stored value of an
            // unrelated type would throw ClassCastException on this cast.
            LanviLioArgs lanviLioArgs = (LanviLioArgs) bundle.get("args");
            if (lanviLioArgs != null) {
                lanviLioFragmentArgs.arguments.put("args", lanviLioArgs);
                return lanviLioFragmentArgs;
            }
            // Covers a key that exists but holds null, which differs from the missing-key case
            // above.
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        } else {
            // Depends on the class alone, so it fires for every bundle that has the key if
            // LanviLioArgs supports neither form.
            throw new UnsupportedOperationException(LanviLioArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public static LanviLioFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        LanviLioFragmentArgs lanviLioFragmentArgs = new LanviLioFragmentArgs();
        // The handle path skips both the class-loader setup and the Parcelable or Serializable
        // check that fromBundle performs.
        if (!savedStateHandle.contains("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        // Returns the stored object as is. A wrong type surfaces as ClassCastException here.
        LanviLioArgs lanviLioArgs = (LanviLioArgs) savedStateHandle.get("args");
        if (lanviLioArgs != null) {
            lanviLioFragmentArgs.arguments.put("args", lanviLioArgs);
            return lanviLioFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LanviLioFragmentArgs lanviLioFragmentArgs = (LanviLioFragmentArgs) obj;
        // An instance with the entry and one without it are never equal, even though getArgs would
        // return null for the latter.
        if (this.arguments.containsKey("args") != lanviLioFragmentArgs.arguments.containsKey("args")) {
            return false;
        }
        return getArgs() == null ? lanviLioFragmentArgs.getArgs() == null : getArgs().equals(lanviLioFragmentArgs.getArgs());
    }

    public LanviLioArgs getArgs() {
        return (LanviLioArgs) this.arguments.get("args");
    }

    public int hashCode() {
        // For example, no args gives 31; otherwise the sum follows LanviLioArgs.hashCode, so equal
        // args hash alike.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // With no entry the Bundle stays empty, and fromBundle would reject it as missing "args".
        if (this.arguments.containsKey("args")) {
            LanviLioArgs lanviLioArgs = (LanviLioArgs) this.arguments.get("args");
            // Parcelable is tried before Serializable. A null entry is also written through
            // putParcelable.
            if (Parcelable.class.isAssignableFrom(LanviLioArgs.class) || lanviLioArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(lanviLioArgs));
            } else if (Serializable.class.isAssignableFrom(LanviLioArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(lanviLioArgs));
            } else {
                throw new UnsupportedOperationException(LanviLioArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            LanviLioArgs lanviLioArgs = (LanviLioArgs) this.arguments.get("args");
            if (Parcelable.class.isAssignableFrom(LanviLioArgs.class) || lanviLioArgs == null) {
                // Uses the same ordering as toBundle, so a handle and a bundle made from the same
                // args hold the value in the same form.
                savedStateHandle.set("args", (Parcelable) Parcelable.class.cast(lanviLioArgs));
            } else if (Serializable.class.isAssignableFrom(LanviLioArgs.class)) {
                savedStateHandle.set("args", (Serializable) Serializable.class.cast(lanviLioArgs));
            } else {
                throw new UnsupportedOperationException(LanviLioArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    public String toString() {
        return "LanviLioFragmentArgs{args=" + getArgs() + "}";
    }

    /**
     * Lets callers build args without a Bundle. Every setter path enforces the same non-null rule
     * as the readers.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(LanviLioFragmentArgs lanviLioFragmentArgs) {
            // Copies the map entries only, so setArgs on this builder never alters the source
            // args.
            this.arguments.putAll(lanviLioFragmentArgs.arguments);
        }

        public Builder(LanviLioArgs lanviLioArgs) {
            if (lanviLioArgs != null) {
                this.arguments.put("args", lanviLioArgs);
                return;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        /**
         * Each build call copies the current map, so separate calls give independent instances.
         */
        public LanviLioFragmentArgs build() {
            return new LanviLioFragmentArgs(this.arguments);
        }

        public LanviLioArgs getArgs() {
            return (LanviLioArgs) this.arguments.get("args");
        }

        public Builder setArgs(LanviLioArgs lanviLioArgs) {
            if (lanviLioArgs != null) {
                this.arguments.put("args", lanviLioArgs);
                return this;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
    }
}
