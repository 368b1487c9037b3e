/*
 * Holds the navigation arguments of the live residence screen: one required, non-null
 * ResidenceLiveArgs kept under the key "args" in a map. Instances come from a Bundle, a
 * SavedStateHandle or the Builder, and go back out through toBundle or toSavedStateHandle, which
 * pick Parcelable or Serializable storage from the declared type. equals, hashCode and toString
 * look only at that one value.
 */
package com.pritatec.residence.ui.live;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ResidenceLiveFragmentArgs implements NavArgs {
    /**
     * Key "args" maps to a ResidenceLiveArgs; fromBundle, fromSavedStateHandle and the Builder's
     * setters only ever put a non-null value into it.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The int parameter is not read; the map's entries are copied, so later changes to the passed
     * map do not reach this instance.
     */
    public ResidenceLiveFragmentArgs(HashMap map, int i) {
        this(map);
    }

    private ResidenceLiveFragmentArgs() {
    }

    private ResidenceLiveFragmentArgs(HashMap map) {
        arguments.putAll(map);
    }

    public static HashMap argumentsOf(ResidenceLiveFragmentArgs args) {
        // Returns the instance's own map rather than a copy, so changes made through it alter the
        // arguments.
        return args.arguments;
    }

    public static ResidenceLiveFragmentArgs fromBundle(Bundle bundle) {
        ResidenceLiveFragmentArgs result = new ResidenceLiveFragmentArgs();
        // If a_2.A returns false for this bundle, class and key, the required argument is treated
        // as missing.
        if (!com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, ResidenceLiveFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        // Fails when ResidenceLiveArgs implements neither Parcelable nor Serializable, since a
        // Bundle could not carry it otherwise.
        if (!Parcelable.class.isAssignableFrom(ResidenceLiveArgs.class)
                && !Serializable.class.isAssignableFrom(ResidenceLiveArgs.class)) {
            throw new UnsupportedOperationException(ResidenceLiveArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        ResidenceLiveArgs value = (ResidenceLiveArgs) bundle.get("args");
        // A present key with a null value is rejected, so getArgs is non-null on every instance
        // built here.
        if (value == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("args", value);
        return result;
    }

    public static ResidenceLiveFragmentArgs fromSavedStateHandle(SavedStateHandle handle) {
        ResidenceLiveFragmentArgs result = new ResidenceLiveFragmentArgs();
        // Unlike fromBundle, no Parcelable or Serializable check is made here; the key must exist
        // and its value must be non-null.
        if (!handle.contains("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        ResidenceLiveArgs value = (ResidenceLiveArgs) handle.get("args");
        if (value != null) {
            result.arguments.put("args", value);
            return result;
        }
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }

    public ResidenceLiveArgs getArgs() {
        return (ResidenceLiveArgs) this.arguments.get("args");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            ResidenceLiveArgs args = (ResidenceLiveArgs) this.arguments.get("args");
            // Parcelable wins when the type implements it, and a null value also takes the else
            // branch and is stored with putParcelable; Serializable is used only for a non-null
            // value of a type that is not Parcelable, and a type that is neither throws.
            if (!Parcelable.class.isAssignableFrom(ResidenceLiveArgs.class) && args != null) {
                if (!Serializable.class.isAssignableFrom(ResidenceLiveArgs.class)) {
                    throw new UnsupportedOperationException(ResidenceLiveArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle handle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            ResidenceLiveArgs args = (ResidenceLiveArgs) this.arguments.get("args");
            // Makes the same choice as toBundle but writes into a fresh SavedStateHandle; an empty
            // arguments map gives an empty handle.
            if (!Parcelable.class.isAssignableFrom(ResidenceLiveArgs.class) && args != null) {
                if (!Serializable.class.isAssignableFrom(ResidenceLiveArgs.class)) {
                    throw new UnsupportedOperationException(ResidenceLiveArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                handle.set("args", (Serializable) Serializable.class.cast(args));
            } else {
                handle.set("args", (Parcelable) Parcelable.class.cast(args));
            }
        }
        return handle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ResidenceLiveFragmentArgs other = (ResidenceLiveFragmentArgs) obj;
        // Presence of the key must match first, so an instance without "args" never equals one
        // holding it; the values are then compared with null-aware equals.
        if (this.arguments.containsKey("args") != other.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() == null ? other.getArgs() == null : getArgs().equals(other.getArgs())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        if (getArgs() != null) {
            i = getArgs().hashCode();
        }
        // Example: null args gives 31; otherwise the result is 31 plus the args hash, wrapping on
        // int overflow.
        return 31 + i;
    }

    @Override
    public String toString() {
        return "ResidenceLiveFragmentArgs{args=" + getArgs() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the original's map, so edits on the builder leave the original unchanged.
         */
        public Builder(ResidenceLiveFragmentArgs original) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(ResidenceLiveFragmentArgs.argumentsOf(original));
        }

        public Builder(ResidenceLiveArgs args) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Null is refused here as in setArgs, so a builder always starts out holding a value.
            if (args != null) {
                hashMap.put("args", args);
                return;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        public ResidenceLiveFragmentArgs build() {
            // Passes the builder's map to a constructor that copies it, so the builder can keep
            // being changed and reused after build.
            return new ResidenceLiveFragmentArgs(this.arguments, 0);
        }

        public ResidenceLiveArgs getArgs() {
            return (ResidenceLiveArgs) this.arguments.get("args");
        }

        public Builder setArgs(ResidenceLiveArgs args) {
            HashMap hashMap = this.arguments;
            if (args != null) {
                hashMap.put("args", args);
                return this;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
    }
}
