/*
 * Wraps the single required navigation argument "args", an EnterLeiCodeArgs, in a HashMap and
 * moves it between that map and a Bundle or SavedStateHandle. fromBundle and fromSavedStateHandle
 * read it in and reject a missing or null value. toBundle and toSavedStateHandle write it back
 * under the same key, choosing the Parcelable or Serializable path from the class of
 * EnterLeiCodeArgs. The nested Builder fills its own map and hands it to the private constructor,
 * which copies it.
 */
package com.pritatec.lei.ui.warning.enter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class EnterLeiCodeFragmentArgs implements NavArgs {
    /**
     * Keyed only by "args"; every read casts the value back to EnterLeiCodeArgs.
     */
    private final HashMap arguments = new HashMap();

    private EnterLeiCodeFragmentArgs() {
    }

    private EnterLeiCodeFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static EnterLeiCodeFragmentArgs fromBundle(Bundle bundle) {
        EnterLeiCodeFragmentArgs enterLeiCodeFragmentArgs = new EnterLeiCodeFragmentArgs();
        // A false result from this check is treated as the argument being absent, so nothing is
        // read from the bundle.
        if (!com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, EnterLeiCodeFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(EnterLeiCodeArgs.class) || Serializable.class.isAssignableFrom(EnterLeiCodeArgs.class)) {
            EnterLeiCodeArgs enterLeiCodeArgs = (EnterLeiCodeArgs) bundle.get("args");
            if (enterLeiCodeArgs != null) {
                enterLeiCodeFragmentArgs.arguments.put("args", enterLeiCodeArgs);
                return enterLeiCodeFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(EnterLeiCodeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public static EnterLeiCodeFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        EnterLeiCodeFragmentArgs enterLeiCodeFragmentArgs = new EnterLeiCodeFragmentArgs();
        // Unlike fromBundle, presence is decided by contains alone, and no type check is made
        // before the cast.
        if (savedStateHandle.contains("args")) {
            EnterLeiCodeArgs enterLeiCodeArgs = (EnterLeiCodeArgs) savedStateHandle.get("args");
            if (enterLeiCodeArgs != null) {
                enterLeiCodeFragmentArgs.arguments.put("args", enterLeiCodeArgs);
                return enterLeiCodeFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }

    public EnterLeiCodeArgs getArgs() {
        return (EnterLeiCodeArgs) this.arguments.get("args");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EnterLeiCodeFragmentArgs enterLeiCodeFragmentArgs = (EnterLeiCodeFragmentArgs) obj;
        // Presence must match first, so an instance holding the key with a null value differs from
        // one without the key.
        if (this.arguments.containsKey("args") != enterLeiCodeFragmentArgs.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() != null) {
            return getArgs().equals(enterLeiCodeFragmentArgs.getArgs());
        }
        return enterLeiCodeFragmentArgs.getArgs() == null;
    }

    public int hashCode() {
        // With a null argument the hash is 31; otherwise it is 31 plus the argument's own hash.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // With no "args" key the returned bundle is empty.
        if (this.arguments.containsKey("args")) {
            EnterLeiCodeArgs enterLeiCodeArgs = (EnterLeiCodeArgs) this.arguments.get("args");
            // The Serializable path is taken only when EnterLeiCodeArgs is not Parcelable and the
            // value is non-null; a null value always goes to putParcelable.
            if (!Parcelable.class.isAssignableFrom(EnterLeiCodeArgs.class) && enterLeiCodeArgs != null) {
                if (Serializable.class.isAssignableFrom(EnterLeiCodeArgs.class)) {
                    bundle.putSerializable("args", (Serializable) Serializable.class.cast(enterLeiCodeArgs));
                } else {
                    throw new UnsupportedOperationException(EnterLeiCodeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(enterLeiCodeArgs));
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            EnterLeiCodeArgs enterLeiCodeArgs = (EnterLeiCodeArgs) this.arguments.get("args");
            // Same branch rule as toBundle, so a bundle and a saved-state handle built from one
            // instance hold the value under the same key.
            if (!Parcelable.class.isAssignableFrom(EnterLeiCodeArgs.class) && enterLeiCodeArgs != null) {
                if (Serializable.class.isAssignableFrom(EnterLeiCodeArgs.class)) {
                    savedStateHandle.set("args", (Serializable) Serializable.class.cast(enterLeiCodeArgs));
                } else {
                    throw new UnsupportedOperationException(EnterLeiCodeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("args", (Parcelable) Parcelable.class.cast(enterLeiCodeArgs));
            }
        }
        return savedStateHandle;
    }

    public String toString() {
        return "EnterLeiCodeFragmentArgs{args=" + getArgs() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(EnterLeiCodeArgs enterLeiCodeArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (enterLeiCodeArgs != null) {
                hashMap.put("args", enterLeiCodeArgs);
                return;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        /**
         * Copies the entries of an existing instance into a new map, so changing this builder
         * leaves that instance unchanged.
         */
        public Builder(EnterLeiCodeFragmentArgs enterLeiCodeFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(enterLeiCodeFragmentArgs.arguments);
        }

        public EnterLeiCodeFragmentArgs build() {
            // The constructor copies the map, so later setArgs calls do not reach an instance
            // already built.
            return new EnterLeiCodeFragmentArgs(this.arguments);
        }

        public EnterLeiCodeArgs getArgs() {
            return (EnterLeiCodeArgs) this.arguments.get("args");
        }

        /**
         * Replaces the stored value and returns this builder for chaining; null is rejected as in
         * the first constructor.
         */
        public Builder setArgs(EnterLeiCodeArgs enterLeiCodeArgs) {
            if (enterLeiCodeArgs != null) {
                this.arguments.put("args", enterLeiCodeArgs);
                return this;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
    }
}
