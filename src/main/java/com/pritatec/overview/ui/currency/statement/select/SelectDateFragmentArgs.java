/*
 * Holds the single required SelectDateArgs under the key "args" in a private map. Instances come
 * from three places: fromBundle and fromSavedStateHandle, which reject a missing or null value
 * before storing it, and Builder, which hands over a copy of its map on build. toBundle and
 * toSavedStateHandle write the value back out under the same key, so the two pairs of methods
 * round-trip. equals and hashCode look only at whether the key is present and at the stored value.
 */
package com.pritatec.overview.ui.currency.statement.select;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SelectDateFragmentArgs implements NavArgs {
    /**
     * A raw map keyed by argument name; the shown methods put only "args", and each getter casts
     * the value back to SelectDateArgs.
     */
    private final java.util.HashMap arguments = new java.util.HashMap();
    private SelectDateFragmentArgs() {
    }
    /**
     * Called only from Builder.build; putAll copies the entries, so the builder and the new
     * instance do not share a map.
     */
    private SelectDateFragmentArgs(java.util.HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }
    
    /**
     * Exposes the live map rather than a copy; Builder(original) uses it to clone entries, and
     * changes made through it alter the instance.
     */
    public static HashMap getArguments(SelectDateFragmentArgs args) {
        return args.arguments;
    }

    /**
     * Fails fast in this order: the key presence check, then whether SelectDateArgs can be stored
     * in a Bundle, then whether the value is null.
     */
    public static SelectDateFragmentArgs fromBundle(Bundle bundle) {
        SelectDateFragmentArgs result = new SelectDateFragmentArgs();
        if (!com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, SelectDateFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(SelectDateArgs.class) && !Serializable.class.isAssignableFrom(SelectDateArgs.class)) {
            throw new UnsupportedOperationException(SelectDateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        SelectDateArgs args;
        // A value of another type stored under "args" makes this cast throw ClassCastException
        // rather than IllegalArgumentException.
        args = (SelectDateArgs) bundle.get("args");
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("args", args);
        return result;
    }

    /**
     * Like fromBundle, but without the type test; contains() separates a missing key from a key
     * holding null, and both end in IllegalArgumentException.
     */
    public static SelectDateFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        SelectDateFragmentArgs result = new SelectDateFragmentArgs();
        if (!savedStateHandle.contains("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        SelectDateArgs args;
        args = (SelectDateArgs) savedStateHandle.get("args");
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("args", args);
        return result;
    }

    @SuppressWarnings("unchecked")
    public SelectDateArgs getArgs() {
        // Null only when the key is absent; both factories and Builder(args) refuse to store null.
        return (SelectDateArgs) arguments.get("args");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle result = new Bundle();
        if (arguments.containsKey("args")) {
            SelectDateArgs args = (SelectDateArgs) arguments.get("args");
            // When SelectDateArgs implements both interfaces, Parcelable is used; a null value is
            // also written through putParcelable.
            if (Parcelable.class.isAssignableFrom(SelectDateArgs.class) || args == null) {
                result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(SelectDateArgs.class)) {
                result.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(SelectDateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle result = new SavedStateHandle();
        if (arguments.containsKey("args")) {
            SelectDateArgs args = (SelectDateArgs) arguments.get("args");
            if (Parcelable.class.isAssignableFrom(SelectDateArgs.class) || args == null) {
                result.set("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(SelectDateArgs.class)) {
                result.set("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(SelectDateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SelectDateFragmentArgs that = (SelectDateFragmentArgs) object;
        // getArgs returns null both for an absent key and for a stored null, so key presence is
        // checked first to tell those cases apart.
        if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With null args the hash is 31 * 1 + 0 = 31; otherwise it is 31 plus the args hash.
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SelectDateFragmentArgs{"
                + "args=" + getArgs()
                + "}";
    }

    /**
     * Collects the argument before build; because build copies the map, reusing the builder does
     * not affect instances already built.
     */
    public static final class Builder {
        private final java.util.HashMap arguments = new java.util.HashMap();

        public Builder(SelectDateFragmentArgs original) {
            // Copies the original's entries, so later setArgs calls change only the builder.
            this.arguments.putAll(SelectDateFragmentArgs.getArguments(original));
        }

        @SuppressWarnings("unchecked")
        public Builder(SelectDateArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
        }

        public SelectDateFragmentArgs build() {
            SelectDateFragmentArgs result = new SelectDateFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public Builder setArgs(SelectDateArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
            return this;
        }

        @SuppressWarnings("unchecked")
        public SelectDateArgs getArgs() {
            return (SelectDateArgs) arguments.get("args");
        }
    }
}
